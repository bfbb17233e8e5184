package app.player;

/**
 * A selected range of dates, as UTC milliseconds; either end may be unset (null).
 */
public class DateRange {
    /**
     * Boxed so an unset end can be null. Check for null before unboxing.
     */
    public final Long start;
    public final Long end;

    public DateRange(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
