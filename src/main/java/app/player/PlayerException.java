package app.player;

public final class PlayerException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public PlayerException(String message) {
        super(message);
    }
}
