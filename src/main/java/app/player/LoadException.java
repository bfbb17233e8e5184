package app.player;

/**
 * Unchecked, so callers need not declare it.
 */
public class LoadException extends RuntimeException {
    public LoadException(String message) {
        super(message);
    }
}
