package app.player;

public class FatalLoadException extends LoadException {
    /**
     * Carries only a message; no cause is passed on.
     */
    public FatalLoadException(String message) {
        super(message);
    }
}
