package app.player;

import java.io.IOException;
import java.io.InputStream;

/** Reads a resource in chunks, each handed to a {@link ChunkHandler}. */
public interface StreamReader {
    /** Takes the next length bytes of a stream. */
    interface ChunkHandler {
        /**
         * Called once per chunk, taking that chunk's bytes from inputStream.
         */
        void readInto(InputStream inputStream, int length) throws IOException;
    }
}
