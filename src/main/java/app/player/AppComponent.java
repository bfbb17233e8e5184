package app.player;

/** The measured app on its runtime. */
public class AppComponent extends TaskHost implements AppContext {
    public final ComponentRuntime services;
    public final AppIdentity identity = new AppIdentity();
    public volatile Boolean consent;

    public AppComponent(ComponentRuntime runtime) {
        super(runtime);
        this.services = runtime;
    }

    @Override
    public AppIdentity getIdentity() {
        return identity;
    }

    @Override
    public AppIdentity installInfo() {
        return identity;
    }

    @Override
    public MeasurementLogs getLogs() {
        return services.logs;
    }

    @Override
    public MeasurementPrefs getPreferences() {
        return services.storage;
    }

    @Override
    public void setFlag(Boolean value, boolean fromUser) {
        // fromUser is ignored. A null consent means none has been set.
        consent = value;
    }
}
