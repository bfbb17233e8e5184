/*
 * Wraps another Stream so that JSON nulls are handled here. A null token reads as null, and a null
 * object writes as JSON null. All other values go to the delegate.
 */
package app.player;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullSafeTypeAdapter extends Stream {
    public final Stream delegate;

    public NullSafeTypeAdapter(Stream delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(ValueReader valueReader) {
        if (valueReader.peek() == ValueToken.NULL) {
            // Skipping consumes the null token, so the reader has moved past it before returning.
            valueReader.skipValue();
            return null;
        }
        return this.delegate.read(valueReader);
    }

    @Override
    public void write(JsonWriter valueWriter, Object obj) throws IOException {
        if (obj == null) {
            valueWriter.nullValue();
        } else {
            this.delegate.write(valueWriter, obj);
        }
    }
}
