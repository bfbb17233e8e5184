package app.player;

/** A measurement component bound to its runtime. */
public abstract class ManagedComponent {
    public final ComponentRuntime runtime;

    public ManagedComponent(ComponentRuntime runtime) {
        this.runtime = runtime;
    }

    /**
     * Each component decides whether a session gets recorded.
     */
    public abstract boolean shouldRecordSession();

    /** The stand-in runtime runs everything on the caller's thread. */
    public void checkThread() {
    }

    /**
     * Logs and storage come from the shared runtime, not from the component.
     */
    public MeasurementLogs logger() {
        return runtime.logs;
    }

    public MeasurementPrefs storage() {
        return runtime.storage;
    }
}
