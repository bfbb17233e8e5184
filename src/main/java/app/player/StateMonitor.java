package app.player;

/** Watches whether the app went to the background. */
public class StateMonitor {
    public final ActivityLifecycleHost host;

    /**
     * Keeps the host through which it watches the app's activities.
     */
    public StateMonitor(ActivityLifecycleHost host) {
        this.host = host;
    }
}
