package auth;

import app.player.AuthTask;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks and already-finished tasks. */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /**
     * Returns a task that is already completed with the result and no error, so callers can handle
     * it like any other task.
     */
    public static <T> AuthTask<T> forResult(T result) {
        AuthTask<T> task = new AuthTask<>();
        task.complete(result, null);
        return task;
    }

    /**
     * Returns a task that has already failed with the error; its result is null.
     */
    public static <T> AuthTask<T> forException(Exception error) {
        AuthTask<T> task = new AuthTask<>();
        task.complete(null, error);
        return task;
    }
}
