package app.player;

import android.media.MediaCodec;

/** Queues input buffers to the codec straight away, on the calling thread. */
public final class SynchronousBufferEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;

    public SynchronousBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }

    /**
     * Nothing is held back between calls, so start, flush and shutdown have nothing to do.
     */
    @Override
    public void start() {
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        // Runs on the caller's thread, and any MediaCodec exception reaches the caller directly.
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoWrapper info, long presentationTimeUs, int flags) {
        codec.queueSecureInputBuffer(index, offset, info.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void flush() {
    }

    @Override
    public void shutdown() {
    }
}
