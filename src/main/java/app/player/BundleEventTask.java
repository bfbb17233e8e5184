package app.player;

/**
 * Logs an event on the measurement service and hands back its bundle; the service is not rebuilt,
 * so the bundle is empty.
 */
public final class BundleEventTask implements Runnable {
    public final MeasurementServiceClient client;
    public final EventPayload event;
    public final String appId;
    public final BundleResultCallback callback;

    public BundleEventTask(MeasurementServiceClient client, EventPayload event, String appId, BundleResultCallback callback) {
        this.client = client;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback always gets a zero-length byte array, whatever the event is.
        client.getUtils().sendBundleResult(callback, new byte[0]);
    }
}
