package app.player;

/**
 * A month of a year in the date picker, ordered by year, then month (0-11).
 */
public final class RangeValue implements Comparable<RangeValue> {
    public final int year;
    public final int month;

    private RangeValue(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static RangeValue of(int year, int month) {
        return new RangeValue(year, month);
    }

    @Override
    public int compareTo(RangeValue other) {
        // The year decides first and the month only breaks ties: (5, 11) sorts before (6, 0).
        return year != other.year ? Integer.compare(year, other.year) : Integer.compare(month, other.month);
    }
}
