package app.player;

/** Client of the remote measurement service; remote is null while not connected. */
public class ServiceClient {
    public final MeasurementLogs logs;
    public volatile RemoteService remote;
    /**
     * Changed only in the synchronized notifyDone; read it under the same lock.
     */
    public int finishedCalls;

    public ServiceClient(MeasurementLogs logs) {
        this.logs = logs;
    }

    public MeasurementLogs getLogger() {
        return logs;
    }

    /** Counts a finished call to the service. */
    public synchronized void notifyDone() {
        finishedCalls++;
    }
}
