package app.player;

/**
 * Each outcome is a separate call, and onSuccess takes the result as a plain Object.
 */
public interface TaskCallback {
    void onError(Exception ex);

    void onComplete();

    void onSuccess(Object o);
}
