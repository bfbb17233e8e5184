/*
 * Runs the owning monitor's flush task, if one is set, while holding the monitor's lock so the
 * task cannot change during the call.
 */
package app.player;

public final class MemoryCheckTask implements Runnable {
    public final Monitor owner;

    @Override
    public final void run() {
        synchronized(owner.lock) {
            FlushTask flushtask = owner.flushTask;
            if(flushtask != null)
                flushtask.flush();
            return;
        }
    }

    public MemoryCheckTask(Monitor monitor) {
        owner = monitor;
    }
}
