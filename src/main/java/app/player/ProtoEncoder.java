package app.player;

import java.io.IOException;

/** Encodes a message field by field. */
public class ProtoEncoder {
    /** Writes one field of a message. */
    public interface FieldWriter {
        /**
         * Writes to output; an IOException from the output reaches the caller.
         */
        void write(CodedOutput output) throws IOException;
    }
}
