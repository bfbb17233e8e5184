package app.player;

import java.util.Objects;

/**
 * Returns recycled buffers to the pool so they can be reused.
 */
public final class ReleaseListener implements RecyclableBuffer.Owner {
    public final BufferPool pool;

    public ReleaseListener(BufferPool pool) {
        this.pool = pool;
    }

    @Override
    public final void onRecycled(RecyclableBuffer buffer) {
        BufferPool pool = this.pool;
        // Cast fails unless the buffer came from this pool's PoolBuffer type.
        ClearableBuffer pooled = (BufferPool.PoolBuffer) buffer;
        Objects.requireNonNull(pool);
        // Cleared before being made available so no stale data reaches the next user.
        pooled.clear();
        pool.availableBuffers.add(pooled);
    }
}
