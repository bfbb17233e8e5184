package app.player;

/**
 * The date picker's state: what is selected, how it is drawn, the month shown within its allowed
 * range, and whether days or years are shown.
 */
public class MaterialCalendar {
    public final DateSelector dateSelector;
    public final CalendarStyles styles;
    public final CalendarSettings settings;
    public final ValueRange range;
    /**
     * Must not be null: setValue reads its month at once.
     */
    public RangeValue value;
    /**
     * Starts in day view.
     */
    public TimeScale.Granularity granularity = TimeScale.Granularity.DAY;

    public MaterialCalendar(DateSelector dateSelector, CalendarStyles styles, CalendarSettings settings, ValueRange range) {
        this.dateSelector = dateSelector;
        this.styles = styles;
        this.settings = settings;
        this.range = range;
    }

    public void setValue(RangeValue value) {
        this.value = value;
        // The step size follows the chosen value's month.
        settings.stepSize = value.month;
    }

    public void setGranularity(TimeScale.Granularity granularity) {
        this.granularity = granularity;
    }
}
