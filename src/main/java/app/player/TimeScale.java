package app.player;

/**
 * What the date picker shows.
 */
public final class TimeScale {
    private TimeScale() {
    }

    /** The picker's grid: days of a month, or years. */
    public enum Granularity {
        /**
         * The picker has only two grids, days or years.
         */
        DAY, YEAR
    }
}
