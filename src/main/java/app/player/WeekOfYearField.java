/*
 * A week-of-year field over a Chronology. get, the minimum and the maximum come straight from the
 * chronology. add and addWrapped move by setting a new week number, and set moves an instant to
 * the requested week while keeping its year. roundFloor and remainder split an instant at a week
 * boundary. The constant 604800000 is one week in milliseconds (7 * 24 * 3600 * 1000).
 */
package app.player;

public final class WeekOfYearField extends BaseField {
    public final Chronology chronology;

    @Override
    public final long add(long instant, int amount) {
        // A zero amount returns the instant unchanged. Otherwise, for example, week 10 plus 3 sets
        // week 13, and set's bounds check rejects results out of range.
        return amount == 0 ? instant : set(instant, chronology.weekOfYear(instant) + amount);
    }

    @Override
    public final TimelineTime getDurationField() {
        return chronology.durationField;
    }

    @Override
    public final long roundFloor(long instant) {
        long monday = ((ZonedChronology) chronology).base.roundFloor(instant);
        int weekIndex = chronology.weekIndex(monday);
        // When the week index of the floored instant is above 1, it steps back that many weeks
        // less one; for example, index 3 gives the floor minus 2 * 604800000.
        return weekIndex > 1 ? monday - ((long) (weekIndex - 1)) * 604800000 : monday;
    }

    @Override
    public final long set(long instant, int value) {
        // The check uses the absolute value, so a negative value passes when its magnitude is in
        // range.
        ObjectUtils2.checkBounds(this, Math.abs(value), chronology.minWeekOfYear(), chronology.maxWeekOfYear());
        int current = chronology.weekOfYear(instant);
        if (current == value) {
            return instant;
        }
        int year = chronology.yearOf(instant);
        int maxWk = Math.min(chronology.weeksInYear(current), chronology.weeksInYear(value));
        Chronology chronology2 = chronology;
        int maxWkInYear = Math.min(maxWk, chronology2.weeksInYearAt(instant, chronology2.weekYearOf(instant)));
        long date = chronology.setWeekOfYear(instant, value);
        int setDay = get(date);
        // setWeekOfYear can land one week off; the result is moved forward one week if its week
        // number is below the target and back one week if it is above.
        long date2 = setDay < value ? date + 604800000 : setDay > value ? date - 604800000 : date;
        // The date is then shifted by maxWkInYear minus its week index, in whole weeks, and its
        // year is set back to the instant's original year.
        return chronology.yearField.set(date2 + ((long) (maxWkInYear - chronology.weekIndex(date2))) * 604800000, year);
    }

    public WeekOfYearField(Chronology chronology) {
        super(FieldConstants.WEEKS, chronology.getRangeUnit());
        this.chronology = chronology;
    }

    @Override
    public final long addWrapped(long instant, long value) {
        // There is no wrapping here: the long is converted to int and handled exactly like add.
        return add(instant, ObjectUtils2.safeToInt(value));
    }

    @Override
    public final int get(long instant) {
        return chronology.weekOfYear(instant);
    }

    @Override
    public final int getMaximumValue() {
        return chronology.maxWeekOfYear();
    }

    @Override
    public final int getMinimumValue() {
        return chronology.minWeekOfYear();
    }

    @Override
    public final TimelineTime getRangeDurationField() {
        return null;
    }

    @Override
    public final boolean isLeap(long instant) {
        // A week count above 52 means a 53-week year counts as leap.
        return chronology.weeksInYear(chronology.weekOfYear(instant)) > 52;
    }

    @Override
    public final boolean isLenient() {
        return false;
    }

    @Override
    public final long remainder(long instant) {
        return instant - roundFloor(instant);
    }
}
