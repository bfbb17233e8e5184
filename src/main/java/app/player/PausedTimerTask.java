/*
 * Handles an activity pause on the host's thread: it ensures the handler exists, logs the pause
 * time, posts a PauseTimeoutTask to run 2000 ms later, cancels the session scheduler when session
 * tracking is on, and sets the stored background flag unless the pause flag is enabled.
 */
package app.player;

import java.util.Objects;

public final class PausedTimerTask implements Runnable {
    public final ActivityLifecycleHost host;
    public final long pausedAt;

    public PausedTimerTask(ActivityLifecycleHost host, long pausedAt) {
        this.host = host;
        this.pausedAt = pausedAt;
    }

    @Override
    public final void run() {
        ActivityLifecycleHost self = host;
        long owner = pausedAt;
        self.checkThread();
        self.ensureHandler();
        self.logger().verbose.log("Activity paused, time", owner);
        PauseTimer timer = self.pauseTimer;
        Object clock = timer.host.runtime.clock;
        Objects.requireNonNull((WallClock) clock);
        long now = System.currentTimeMillis();
        PauseTimeoutTask target = new PauseTimeoutTask(timer, now, owner);
        // Kept on the timer so the posted task can be found later; ensureHandler must run first or
        // the handler would be null.
        timer.pendingTask = target;
        timer.host.handler.postDelayed(target, 2000L);
        ActivityLifecycleHost host2 = self;
        if (host2.runtime.config.shouldTrackSessions()) {
            self.sessionTracker.scheduler.cancel();
        }
        StateMonitor monitor = self.stateMonitor;
        boolean ineligible = monitor.host.runtime.config.isEnabled(ConfigKeys.PAUSE_FLAG);
        if (!ineligible) {
            monitor.host.storage().backgroundFlag.set(true);
        }
    }
}
