package app.player;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Entries are weak references enqueued on queue once their referent is collected; process handles
 * one such entry.
 */
public abstract class WorkQueue {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    /**
     * The entry comes from queue, so its referent is already cleared and get() returns null.
     */
    public abstract void process(Entry entry);

    public static class Entry extends WeakReference<Object> {
        public Entry(Object referent, ReferenceQueue<Object> queue) {
            super(referent, queue);
        }
    }
}
