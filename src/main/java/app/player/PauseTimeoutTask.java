package app.player;

/** Runs when an activity stayed paused: the app is then taken to be in the background. */
public final class PauseTimeoutTask implements Runnable {
    public final PauseTimer timer;
    public final long startedAt;
    public final long pausedAt;

    public PauseTimeoutTask(PauseTimer timer, long startedAt, long pausedAt) {
        this.timer = timer;
        this.startedAt = startedAt;
        this.pausedAt = pausedAt;
    }

    @Override
    public void run() {
        // Only the latest scheduled task counts; a task that was replaced or cleared does nothing.
        if (timer.pendingTask == this) {
            timer.pendingTask = null;
            timer.host.storage().inBackground.set(true);
        }
    }
}
