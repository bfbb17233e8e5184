/*
 * Defines a DRM session that callers acquire and release with an event dispatcher and can query
 * for its state, open flag, media crypto and last error, which is an IOException subclass.
 */
package app.player;

import com.google.android.exoplayer2.drm.ExoMediaCrypto;

import java.io.IOException;

public interface DrmSession {

    public static class DrmSessionException extends IOException {
        public DrmSessionException(Throwable th) {
            super(th);
        }
    }

    void acquire(DrmSessionEvents.Dispatcher dispatcher);

    DrmSessionException getError();

    ExoMediaCrypto getMediaCrypto();

    int getState();

    boolean isOpen();

    void release(DrmSessionEvents.Dispatcher dispatcher);
}
