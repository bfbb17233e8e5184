package app.player;

import android.os.Handler;
import android.os.Looper;

/**
 * A measurement service part on its runtime: the runtime's flags and state, its handler, and the
 * engagement, screen and event records. The stand-in runtime runs on the caller's thread.
 */
public class TaskHost {
    public final ComponentRuntime app;
    public final ComponentRuntime core;
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EngagementTracker engagement = new EngagementTracker();
    public final ScreenTracker screenTracker = new ScreenTracker();
    public final EventLog eventLog = new EventLog();
    /**
     * volatile, so a change made on one thread is seen by readers on other threads.
     */
    public volatile boolean ready;

    public TaskHost(ComponentRuntime runtime) {
        this.app = runtime;
        // Both fields refer to the same runtime object.
        this.core = runtime;
    }

    public void assertOnWorkerThread() {
    }

    public MeasurementLogs logger() {
        return app.logs;
    }

    public MeasurementPrefs storage() {
        return app.storage;
    }

    public ScreenTracker screens() {
        return screenTracker;
    }

    public EventLog events() {
        return eventLog;
    }

    /** Takes engagement up to now as recorded; true when it is to be reported. */
    public boolean recordEngagement(boolean force, boolean enabled, long now) {
        // Records now as the last engagement time whatever is returned; the result is simply
        // enabled.
        engagement.lastTime = now;
        return enabled;
    }
}
