package app.player;

/** Told the result of a call to the auth API, or its error message. */
public interface TokenListener<T> {
    void onSuccess(T result);

    /**
     * Errors arrive as a message string only, with no exception.
     */
    void onError(String message);
}
