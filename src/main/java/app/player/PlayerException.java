package app.player;

/**
 * Unchecked exception, so callers need not declare it.
 */
public class PlayerException extends RuntimeException {
    public PlayerException(String message) {
        super(message);
    }

    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
