package app.player;

/** Bytes that are no valid text. */
public class DecodeException extends Exception {
    /**
     * A checked exception, so callers must deal with text that cannot be decoded.
     */
    public DecodeException(String message) {
        super(message);
    }
}
