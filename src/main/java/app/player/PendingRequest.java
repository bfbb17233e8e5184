package app.player;

import android.os.Bundle;

/** A request sent to the messaging service and waiting for its reply. */
public class PendingRequest {
    public final int requestId;
    public final AuthTask<Bundle> result = new AuthTask<>();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(RequestError error) {
        // Completes with no bundle, only the error.
        result.complete(null, error);
    }
}
