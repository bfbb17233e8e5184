package app.player;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Converts an input value into an object of type {@code T}.
 */

public interface JsonDeserializer<T> {

    /**
     * @param input    the input to convert
     * @param deserTag the type to convert to
     * @param ctxt     the deserialization context
     */

    T deserialize(JsonElement input, Type deserTag, JsonDeserializationContext ctxt);

}
