package app.player;

/**
 * Told when the update download fails or is cancelled.
 */
public interface UpdateCallback {
    /**
     * Called both on failure and on cancellation; there is no separate cancel callback.
     */
    void onFailed();
}
