package app.player;

import java.util.ArrayList;
import java.util.List;

/** Completes calls on the measurement service client. */
public class CallProcessor {
    public final MeasurementServiceClient client;
    /**
     * Appended to only under this object's lock; other code reading the list should hold that lock
     * too.
     */
    public final List<CallDetails> completed = new ArrayList<>();

    public CallProcessor(MeasurementServiceClient client) {
        this.client = client;
    }

    public void prepare() {
    }

    public MeasurementServiceClient worker() {
        return client;
    }

    public void ensureReady() {
        // The readiness check is left entirely to the client.
        client.checkInitialized();
    }

    public synchronized void complete(CallDetails call) {
        completed.add(call);
    }
}
