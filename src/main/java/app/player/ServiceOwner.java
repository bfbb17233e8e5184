package app.player;

/** Owner of the host the measurement service is started from. */
public class ServiceOwner {
    /**
     * Final, so the host cannot change after construction.
     */
    public final TaskHost context;

    public ServiceOwner(TaskHost context) {
        this.context = context;
    }
}
