package app.player;

import java.io.IOException;

/** Media input that an {@link Extractor} reads from and peeks ahead into. */
public interface ExtractorInput {
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** Returns false if the input ended before any byte was read and allowEndOfInput is set. */
    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;

    /**
     * Peeked bytes are not consumed; a later read returns the same bytes.
     */
    void peekFully(byte[] buffer, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    /**
     * Undoes all peeking since the last read, so the next peek starts at the read position.
     */
    void resetPeekPosition();
}
