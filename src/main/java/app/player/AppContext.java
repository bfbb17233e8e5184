package app.player;

/** The measurement app's identity, logs, preferences and consent. */
public interface AppContext {
    /**
     * The identity of the measured app.
     */
    AppIdentity getIdentity();

    AppIdentity installInfo();

    MeasurementLogs getLogs();

    MeasurementPrefs getPreferences();

    void setFlag(Boolean value, boolean fromUser);
}
