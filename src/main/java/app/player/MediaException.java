package app.player;

/** Base of the player's unchecked exceptions. */
public class MediaException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public MediaException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }
}
