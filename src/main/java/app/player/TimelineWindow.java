package app.player;

/** The span a duration unit is measured over; the precise units have none. */
public final class TimelineWindow {
    public final long startMillis;
    public final long endMillis;

    /**
     * Takes both ends as given, without ordering or checking them.
     */
    public TimelineWindow(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
