package app.player;

/**
 * Writes out what is pending: posted to a codec's callback thread after a flush, it restarts the
 * codec once no other flush is pending.
 */
public final class FlushTask implements Runnable {
    public final AsyncMediaCodecAdapter adapter;

    public FlushTask(AsyncMediaCodecAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        flush();
    }

    public void flush() {
        AsyncMediaCodecAdapter adapter = this.adapter;
        synchronized (adapter.lock) {
            // Decremented before the checks, so only the task of the last pending flush reaches
            // the restart.
            adapter.flushCount--;
            // Shut down, or another flush is still pending: nothing to restart yet.
            if (adapter.state == 3 || adapter.flushCount > 0) {
                return;
            }
            adapter.bufferManager.clear();
            try {
                adapter.codec.start();
            } catch (IllegalStateException e) {
                // A failed start is kept in pendingError instead of being thrown on the callback
                // thread.
                adapter.pendingError = e;
            }
        }
    }
}
