package app.player;

/** Thrown when a DRM operation fails. */
public class DrmException extends Exception {
    /**
     * The message is the only detail the exception carries.
     */
    public DrmException(String message) {
        super(message);
    }
}
