package app.player;

import java.io.IOException;

/**
 * Writes a value to an output.
 */
public interface ValueWriter {
    /**
     * Implementations throw IOException when the output cannot be written.
     */
    void write(Object obj, Object value) throws IOException;
}
