package app.player;

/**
 * The first and last month the date picker may show.
 */
public class ValueRange {
    public final RangeValue min;
    public final RangeValue max;

    public ValueRange(RangeValue min, RangeValue max) {
        this.min = min;
        this.max = max;
    }
}
