package app.player;

/** The timer started when an activity pauses. */
public class PauseTimer {
    public final ActivityLifecycleHost host;
    /**
     * Null when no timeout is pending.
     */
    public Runnable pendingTask;

    public PauseTimer(ActivityLifecycleHost host) {
        this.host = host;
    }
}
