/*
 * Returns decoded output buffers to their queue's pool. Each buffer passed back is cleared and
 * then appended to the queue's available outputs for reuse.
 */
package app.player;

import java.util.Objects;

public final class ReleaseListener implements DecoderOutput.OutputListener<BufferDecoderQueue.PooledOutputBuffer> {
    public final BufferDecoderQueue pool;

    public ReleaseListener(BufferDecoderQueue pool) {
        this.pool = pool;
    }

    @Override
    public final void onOutput(BufferDecoderQueue.PooledOutputBuffer buffer) {
        BufferDecoderQueue pool = this.pool;
        BufferDecoderQueue.PooledOutputBuffer pooled = buffer;
        Objects.requireNonNull(pool);
        pooled.clear();
        pool.availableOutputs.add(pooled);
    }
}
