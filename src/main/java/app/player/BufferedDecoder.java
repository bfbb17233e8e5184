package app.player;

/** A decoder fed with input buffers it hands out, giving output buffers back. */
public interface BufferedDecoder {
    /**
     * Buffers are typed Object, so callers cast them to the decoder's buffer type.
     */
    Object dequeueInputBuffer();

    void queueInputBuffer(Object inputBuffer);

    Object dequeueOutputBuffer();

    void setPositionUs(long positionUs);

    void flush();

    void release();
}
