package app.player;

public class TimedRecord {
    /**
     * Set once at construction, and its unit is not fixed here.
     */
    public final long timestamp;

    public TimedRecord(long timestamp) {
        this.timestamp = timestamp;
    }
}
