/*
 * Declares a generic conversion from a Gson instance and a type token into a Stream.
 */
package app.player;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface Converter2 {
    <T> Stream<T> transform(Gson source2, TypeToken<T> mapper);
}
