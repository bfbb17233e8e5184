package app.player;

/** A failed auth call, with the error code (e.g. ERROR_WRONG_PASSWORD) the screen turns into text. */
public final class AuthException extends Exception {
    /**
     * Kept apart from the message so callers can branch on it.
     */
    public final String errorCode;

    public AuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
