package app.player;

/** The measurement service client of a runtime; the stand-in runs its jobs on the caller's thread. */
public class MeasurementServiceClient {
    public final ComponentRuntime runtime;
    public final MeasurementUtils utils;

    public MeasurementServiceClient(ComponentRuntime runtime) {
        this.runtime = runtime;
        this.utils = new MeasurementUtils(runtime);
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public MeasurementLogs getLogger() {
        return runtime.logs;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    /**
     * Runs the job on the caller's thread before returning; its exceptions reach the caller.
     */
    public void runWithService(Runnable job) {
        job.run();
    }
}
