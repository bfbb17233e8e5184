package app.player;

/** A move of the app to the background: when it was logged, and the engagement clock then. */
public class TransitionTarget {
    public final Service service;
    public final long timestamp;
    public final long time;

    public TransitionTarget(Service service, long timestamp, long time) {
        this.service = service;
        this.timestamp = timestamp;
        this.time = time;
    }
}
