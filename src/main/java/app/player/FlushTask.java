package app.player;

/** Runs on the codec's callback thread after a flush and restarts the codec. */
public final class FlushTask implements Runnable {
    public final AsyncMediaCodecAdapter adapter;

    public FlushTask(AsyncMediaCodecAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AsyncMediaCodecAdapter adapter = this.adapter;
        synchronized (adapter.lock) {
            adapter.flushCount--;
            // Shut down, or another flush is still pending: nothing to restart yet.
            if (adapter.state == 3 || adapter.flushCount > 0) {
                return;
            }
            adapter.bufferManager.clear();
            try {
                adapter.codec.start();
            } catch (IllegalStateException e) {
                adapter.pendingError = e;
            }
        }
    }
}
