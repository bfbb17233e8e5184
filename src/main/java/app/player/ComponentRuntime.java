// Stand-in for the measurement runtime (the analytics service is not rebuilt): it holds the
// runtime's state, flags and logs, and runs its jobs on the caller's thread.
package app.player;

import android.content.Context;

public class ComponentRuntime {
    public final Context context;
    public final String packageName;
    public final WallClock clock = new WallClock();
    public final ConfigRepository repository = new ConfigRepository();
    /**
     * config and settings share one repository, so both see the same stored values.
     */
    public final MeasurementConfig config = new MeasurementConfig(repository);
    public final PlaylistSettings settings = new PlaylistSettings(repository);
    public final MeasurementLogs logs = new MeasurementLogs();
    public final MeasurementPrefs storage = new MeasurementPrefs();
    /**
     * Built with this during field initialisation, before the constructor sets context and
     * packageName, so it must not read them on creation.
     */
    public final MeasurementServiceClient serviceClient = new MeasurementServiceClient(this);

    public ComponentRuntime(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    public MeasurementServiceClient getServiceClient() {
        return serviceClient;
    }
}
