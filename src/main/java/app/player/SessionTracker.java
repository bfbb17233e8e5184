package app.player;

/** Counts engagement time between updates, and ends idle sessions through its scheduler. */
public class SessionTracker {
    public final ActivityLifecycleHost host;
    public final DelayedTask scheduler;
    public long lastUpdate;

    public SessionTracker(ActivityLifecycleHost host) {
        this.host = host;
        // The scheduled task forces an update at the current time, so it always resets lastUpdate
        // and reports.
        this.scheduler = new DelayedTask(() -> update(true, true, System.currentTimeMillis()));
    }

    /**
     * Takes the time up to now as engaged; true when it is to be reported: when enabled, and when
     * forced or at least a second passed since the last report.
     */
    public boolean update(boolean enabled, boolean force, long now) {
        // Example: lastUpdate 5000 and now 5600 give 600 ms, which is under the 1000 ms threshold,
        // so nothing changes unless forced.
        long engaged = now - lastUpdate;
        if (!force && engaged < 1000L) {
            return false;
        }
        // Moves even when disabled, so that time is dropped rather than carried over.
        lastUpdate = now;
        return enabled;
    }
}
