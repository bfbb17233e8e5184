package app.player;

/** A token refresh that failed. */
public class RefreshFailedException extends Exception {
    /**
     * Carries only a message, with no cause.
     */
    public RefreshFailedException(String message) {
        super(message);
    }
}
