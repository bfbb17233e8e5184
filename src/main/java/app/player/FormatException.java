package app.player;

/** Thrown when a format can not be checked. */
public class FormatException extends Exception {
    /**
     * Carries only a message; no cause is attached to this exception.
     */
    public FormatException(String message) {
        super(message);
    }
}
