/*
 * Runnable that first waits until a SyncLock's monitor is free and then hands that lock to the
 * request's dispatcher.
 */
package app.player;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final Dispatcher.Request request;
    public final SyncLock lock;

    public DispatchRunnable(Dispatcher.Request request, SyncLock lock) {
        this.request = request;
        this.lock = lock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dispatcher.Request request = this.request;
        SyncLock lock = this.lock;
        // A null request fails here with NullPointerException, before any locking.
        Objects.requireNonNull(request);
        // waits until no other thread holds the lock
        synchronized (lock) {
        }
        // Runs after the monitor has been released again, so dispatch is entered without holding
        // the lock's monitor.
        request.dispatcher.dispatch(lock);
    }
}
