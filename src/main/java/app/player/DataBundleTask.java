/*
 * Runs on the measurement worker thread to produce a data bundle for one app id. When Play
 * services is unavailable or older than the given version, it sends an empty byte array to the
 * callback; otherwise it hands a BundleEventTask to the service client to do the work.
 */
package app.player;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DataBundleTask implements Runnable {
  public final String appId;
  public final AppMeasurementDynamiteService service;
  public final BundleResultCallback callback;
  public final EventPayload consumer;

  public DataBundleTask(AppMeasurementDynamiteService service, BundleResultCallback callback,
                    EventPayload consumer, String appId) {
    this.service = service;
    this.callback = callback;
    this.consumer = consumer;
    this.appId = appId;
  }

  @Override
  final public void run() {
    AppMeasurementDynamiteService service = this.service;
    BundleResultCallback callback = this.callback;
    EventPayload consumer = this.consumer;
    String appId = this.appId;
    
    MeasurementServiceClient appManager = service.a.getServiceClient();
    appManager.checkOnWorkerThread();
    appManager.checkInitialized();
    MeasurementUtils utils = appManager.getUtils();
    // 12451000 is the minimum Play services version required
    int devStatus = GoogleApiAvailabilityLight.getInstance()
                                .isGooglePlayServicesAvailable(utils.runtime.context, 12451000);
    // Any non-zero availability status takes this branch, and the callback still receives a reply,
    // an empty array, rather than none.
    if (devStatus != 0) {
      appManager.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
      appManager.getUtils().sendBundleResult(callback, new byte[0]);
    } 
    else 
      appManager.runWithService(new BundleEventTask(appManager, consumer, appId, callback));
    
  }
}
