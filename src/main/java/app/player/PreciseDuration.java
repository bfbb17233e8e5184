package app.player;

/** A duration unit of a fixed number of milliseconds (a day, a week, an average year). */
public final class PreciseDuration extends TimelineTime {
    public final long unitMillis;

    public PreciseDuration(long unitMillis) {
        this.unitMillis = unitMillis;
    }

    @Override
    public long add(long time, int amount) {
        // amount times unitMillis is computed as a long. For example, 3 days of 86400000 ms add
        // 259200000.
        return time + amount * unitMillis;
    }

    @Override
    public long getDuration() {
        return unitMillis;
    }

    @Override
    public TimelineWindow getWindow() {
        return null;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    /** Whole units from second to first. */
    @Override
    public long subtract(long first, long second) {
        // Integer division truncates toward zero: 36 hours in day units gives 1, and -36 hours
        // gives -1.
        return (first - second) / unitMillis;
    }

    @Override
    public int compareTo(TimelineTime other) {
        // Ordered by unit length only, so two units of equal length compare as equal.
        return Long.compare(unitMillis, other.getDuration());
    }
}
