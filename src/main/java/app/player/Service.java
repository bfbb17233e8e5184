package app.player;

/** A measurement service and the host it runs on. */
public class Service {
    /**
     * Host the service runs on; fixed at construction.
     */
    public final TaskHost host;

    public Service(TaskHost host) {
        this.host = host;
    }
}
