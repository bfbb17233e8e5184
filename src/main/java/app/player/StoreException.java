package app.player;

/**
 * The crash-report database could not store something.
 */
public class StoreException extends Exception {
    /**
     * Carries only a message; no cause is attached.
     */
    public StoreException(String message) {
        super(message);
    }
}
