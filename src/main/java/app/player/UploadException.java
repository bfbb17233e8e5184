package app.player;

/**
 * Crash reports could not be uploaded.
 */
public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }
}
