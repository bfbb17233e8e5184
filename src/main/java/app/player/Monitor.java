package app.player;

/**
 * Holds the flush task that MemoryCheckTask runs, and the lock it runs under.
 */
public class Monitor {
    /**
     * Tasks synchronize on this object; only flushTask may be replaced.
     */
    public final Object lock = new Object();
    public FlushTask flushTask;
}
