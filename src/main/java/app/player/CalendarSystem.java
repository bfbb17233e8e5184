package app.player;

/** A calendar as the year-of-era field sees it: the year of an instant and its duration unit. */
public abstract class CalendarSystem {
    public final TimelineTime zone;

    public CalendarSystem(TimelineTime zone) {
        // Set once here; the value is not checked, so null is kept as is.
        this.zone = zone;
    }

    /** The proleptic year of the instant (0 is 1 BC). */
    public abstract int getOffset(long instant);
}
