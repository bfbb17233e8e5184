package app.player;

public interface ResultCallback {
    /**
     * result is an untyped Object; callers and implementers must agree on its type.
     */
    void onResult(Object result);
}
