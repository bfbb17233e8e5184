package app.player;

/** Queues input buffers to a MediaCodec. */
public interface BufferEnqueuer {
    void start();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    /**
     * The secure variant carries crypto info for encrypted samples.
     */
    void queueSecureInputBuffer(int index, int offset, CryptoInfoWrapper info, long presentationTimeUs, int flags);

    void flush();

    void shutdown();
}
