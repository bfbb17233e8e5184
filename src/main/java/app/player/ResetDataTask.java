/*
 * Asks the connected remote service to reset data with the stored request, reporting failures
 * through the client's error reporter.
 */
package app.player;

import android.os.RemoteException;

public final class ResetDataTask implements Runnable {
    public final ServiceClient serviceClient;
    public final ResetDataRequest request;

    public ResetDataTask(ServiceClient serviceClient, ResetDataRequest resetDataRequest) {
        this.serviceClient = serviceClient;
        this.request = resetDataRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceClient serviceClient = this.serviceClient;
        RemoteService remoteService = serviceClient.remote;
        // With no connection, the task reports and returns early, so notifyDone is not called on
        // this path.
        if (remoteService == null) {
            serviceClient.getLogger().errorReporter.report("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            remoteService.resetData(this.request);
        } catch (RemoteException e) {
            this.serviceClient.getLogger().errorReporter.report("Failed to reset data on the service: remote exception", e);
        }
        this.serviceClient.notifyDone();
    }
}
