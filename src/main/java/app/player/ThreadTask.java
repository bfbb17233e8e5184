package app.player;

import android.os.Process;

/**
 * A task that runs its work at background thread priority.
 */
public abstract class ThreadTask implements Runnable {
    @Override
    public final void run() {
        // The priority is set on the running thread before the work and never restored, so a
        // pooled thread keeps background priority afterwards.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }

    public abstract void runTask();
}
