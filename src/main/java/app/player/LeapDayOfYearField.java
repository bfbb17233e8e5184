/*
 * Day-of-year field running from 1 to 365, or to 366 in leap years. It gets the year and the
 * year's start from the Chronology, and computes the day from the milliseconds elapsed since that
 * start.
 */
package app.player;

public final class LeapDayOfYearField extends BaseField {
    public final Chronology chronology;

    public LeapDayOfYearField(Chronology chronology, TimelineTime timelineTime) {
        super(FieldConstants.DAY_OF_YEAR, timelineTime);
        this.chronology = chronology;
    }

    @Override
    public final int getMaximumValue(long j) {
        // The maximum depends on the year containing the instant: 366 in a leap year, otherwise
        // 365.
        return this.chronology.isLeapYear(this.chronology.getYear(j)) ? 366 : 365;
    }

    @Override
    public final int get(long j) {
        Chronology chronology = this.chronology;
        // 86400000 ms per day; days are counted from 1
        return ((int) ((j - chronology.getYearMillis(chronology.getYear(j))) / 86400000)) + 1;
    }

    @Override
    public final TimelineTime getRangeDurationField() {
        return this.chronology.years;
    }

    @Override
    public final int getMaximumValueForSet(long j, int i) {
        this.chronology.getClass();
        // Values outside 1..365 fall back to the maximum of the year at the given instant
        return i > 365 || i < 1 ? getMaximumValue(j) : 365;
    }

    @Override
    public final int getMaximumValue() {
        this.chronology.getClass();
        // Returns the overall maximum across all years, whatever the instant.
        return 366;
    }

    @Override
    public final int getMinimumValue() {
        return 1;
    }

    @Override
    public final boolean isLeap(long j) {
        return this.chronology.isLeapDay(j);
    }
}
