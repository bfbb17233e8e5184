package app.player;

/** The measurement runtime's flags, read from the runtime's own overrides. */
public class MeasurementConfig {
    public static final String RUNTIME = "";

    public final ConfigRepository repository;

    public MeasurementConfig(ConfigRepository repository) {
        this.repository = repository;
    }

    public boolean isEnabled(ConfigKey key) {
        // Only Boolean.TRUE enables a flag. A missing value, false or a non-Boolean all read as
        // off.
        return Boolean.TRUE.equals(repository.getValue(RUNTIME, key));
    }

    public boolean shouldTrackSessions() {
        return isEnabled(ConfigKeys.trackSessions);
    }

    public boolean isEngagementSuppressed() {
        return isEnabled(ConfigKeys.suppressEngagement);
    }
}
