package app.player;

/** A chronology that also has the week-of-week-based-year field, whose weeks start on Monday. */
public final class ZonedChronology extends Chronology {
    public final BaseField base = new BaseField(org.joda.time.DateTimeFieldType.weekOfWeekyear(), weeks) {
        @Override
        public int get(long instant) {
            return weekIndex(instant);
        }

        @Override
        public int getMinimumValue() {
            return 1;
        }

        @Override
        public int getMaximumValue() {
            // 53 is the most weeks an ISO week year can have; the per-instant form gives the exact
            // count.
            return 53;
        }

        @Override
        public int getMaximumValue(long instant) {
            return weeksInYear(weekOfYear(instant));
        }

        @Override
        public TimelineTime getRangeDurationField() {
            return years;
        }

        /** 1970-01-01 was a Thursday: weeks counted from the epoch are shifted to start on Monday. */
        @Override
        public long roundFloor(long instant) {
            // For example, Monday 1970-01-05 plus 3 days is Thursday 01-08, which floors to
            // itself; minus 3 days gives back the Monday.
            return super.roundFloor(instant + 3 * DAY) - 3 * DAY;
        }
    };

    public ZonedChronology(BaseZoneInfo zone) {
        super(zone);
    }
}
