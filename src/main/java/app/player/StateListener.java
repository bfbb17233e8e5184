package app.player;

/** Told of a source's transfers: start, bytes moved, opened and ended. */
public interface StateListener {
    void onChanged(ListenerRegistry source, DataSpec dataSpec, boolean isNetwork);

    void onProgress(ListenerRegistry source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onStateSet(ListenerRegistry source, DataSpec dataSpec, boolean isNetwork);

    void onRelease(ListenerRegistry source, DataSpec dataSpec, boolean isNetwork);
}
