package app.player;

/** Helpers of the measurement service client. */
public class MeasurementUtils {
    public final ComponentRuntime runtime;

    public MeasurementUtils(ComponentRuntime runtime) {
        this.runtime = runtime;
    }

    public void sendBundleResult(BundleResultCallback callback, byte[] bytes) {
        // Passes the bytes on unchanged, on the caller's thread.
        callback.onBundle(bytes);
    }
}
