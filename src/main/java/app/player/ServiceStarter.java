/*
 * Starts the AppMeasurementService component in the owner's app package using the owner's context,
 * which must be a TaskHost.
 */
package app.player;

import android.content.ComponentName;

public final class ServiceStarter implements Runnable {

  public final ServiceOwner owner;

  public ServiceStarter(ServiceOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    ServiceHelper.startService(owner.context,
              new ComponentName(((TaskHost) owner.context).app
                  .packageName, "com.google.android.gms.measurement.AppMeasurementService"));
  }
}
