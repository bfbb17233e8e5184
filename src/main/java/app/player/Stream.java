package app.player;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads values of one type from JSON and writes them as JSON. */
public abstract class Stream<T> {
    public abstract T read(ValueReader reader);

    /**
     * Writes one value; errors from the JsonWriter pass up as IOException.
     */
    public abstract void write(JsonWriter writer, T value) throws IOException;
}
