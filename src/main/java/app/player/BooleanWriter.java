/*
 * Singleton writer that casts the value to Boolean and the sink to BooleanOutput, then writes it;
 * other types fail with ClassCastException.
 */
package app.player;

import java.io.IOException;

/**
 * Handles the serialization of {@code Boolean} values.
 */
public final class BooleanWriter implements ValueWriter {
    public static final BooleanWriter INSTANCE = new BooleanWriter();

    @Override
    public void write(Object obj, Object value) throws IOException {
        Boolean bool = (Boolean) obj;
        BooleanOutput output = (BooleanOutput) value;
        EncoderSupport.Companion companion = EncoderSupport.Companion;
        output.writeBoolean(bool);
    }
}
