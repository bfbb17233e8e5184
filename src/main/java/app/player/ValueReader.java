package app.player;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** A JSON reader whose read failures are unchecked JsonIOExceptions. */
public final class ValueReader {
    public final JsonReader reader;

    public ValueReader(JsonReader reader) {
        this.reader = reader;
    }

    public ValueToken peek() {
        try {
            // Maps by constant name, so ValueToken must have every JsonToken name; otherwise
            // valueOf throws IllegalArgumentException.
            return ValueToken.valueOf(reader.peek().name());
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
