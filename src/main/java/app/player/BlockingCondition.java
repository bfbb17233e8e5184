package app.player;

/** A condition threads wait on (synchronized on it) until it is opened. */
public final class BlockingCondition {
    public boolean isOpen;

    public synchronized void open() {
        isOpen = true;
        // Wakes every waiter. Each one must recheck isOpen while holding the lock.
        notifyAll();
    }

    public synchronized void close() {
        isOpen = false;
    }
}
