package app.player;

/** The producing side of an AuthTask: the remote call completes it with a result or an error. */
public final class AuthResponse<T> {
    public final AuthTask<T> task = new AuthTask<>();

    public void setResult(T result) {
        task.complete(result, null);
    }

    /**
     * A completed task ignores later calls, so only the first outcome counts.
     */
    public void setException(Exception error) {
        task.complete(null, error);
    }
}
