package app.player;

/** Told of a source's transfers: start, bytes moved, opened and ended. */
public interface StateListener {
    /**
     * In every callback, isNetwork tells a network transfer from a local one.
     */
    void onChanged(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onProgress(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onStateSet(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onRelease(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
