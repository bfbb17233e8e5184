package app.player;

/** Wraps an android.os.Handler. */
public final class HandlerWrapper {
    public final android.os.Handler handler;

    /**
     * Keeps the given handler as is; null is not checked.
     */
    public HandlerWrapper(android.os.Handler handler) {
        this.handler = handler;
    }
}
