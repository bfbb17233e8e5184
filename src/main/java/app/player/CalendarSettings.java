package app.player;

/**
 * The date picker's current month (0-11), kept when another year is picked.
 */
public class CalendarSettings {
    public int stepSize;

    /**
     * Stores the value as given; no range is checked.
     */
    public CalendarSettings(int stepSize) {
        this.stepSize = stepSize;
    }
}
