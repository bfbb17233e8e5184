/*
 * Runs when a pending IPC request's timeout elapses. If the request id is still in the client's
 * pending map, it logs the timeout, removes the entry, fails the request with error code 3 and
 * lets the client continue with processNext. A request already answered and removed is absent, so
 * the task then does nothing.
 */
package app.player;

import android.util.Log;

public final class RequestTimeoutTask implements Runnable {
    public final MessengerIpcClient client;
    public final PendingRequest request;

    public RequestTimeoutTask(MessengerIpcClient messengerIpcClient, PendingRequest pendingRequest) {
        this.client = messengerIpcClient;
        this.request = pendingRequest;
    }

    @Override
    public final void run() {
        MessengerIpcClient messengerIpcClient = this.client;
        int requestId = this.request.requestId;
        // Holding the client's monitor keeps the lookup and removal from racing with a response
        // for the same id.
        synchronized (messengerIpcClient) {
            PendingRequest pending = messengerIpcClient.pendingRequests.get(requestId);
            if (pending != null) {
                StringBuilder sb = new StringBuilder(31);
                sb.append("Timing out request: ");
                sb.append(requestId);
                String message = sb.toString();
                Log.w("MessengerIpcClient", message);
                messengerIpcClient.pendingRequests.remove(requestId);
                pending.fail(new RequestError(3, "Timed out waiting for response"));
                messengerIpcClient.processNext();
            }
        }
    }
}
