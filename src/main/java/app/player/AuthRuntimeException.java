package app.player;

/** Unchecked wrapper for a failure that auth storage cannot recover from. */
public final class AuthRuntimeException extends RuntimeException {
    /**
     * Keeps the cause, so its message and stack trace stay attached.
     */
    public AuthRuntimeException(Throwable cause) {
        super(cause);
    }
}
