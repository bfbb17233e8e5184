package app.player;

import java.time.LocalDate;
import java.time.Year;
import java.time.ZoneOffset;
import java.time.temporal.IsoFields;

/**
 * The ISO calendar (calendar arithmetic in UTC): years, leap days and ISO week-based years. The
 * week names follow WeekOfYearField, which reads the week-based year through them.
 */
public class Chronology {
    public static final long DAY = 86400000L;
    public final BaseZoneInfo zone;
    public final TimelineTime days = new PreciseDuration(DAY);
    public final TimelineTime weeks = new PreciseDuration(7 * DAY);
    /**
     * The average Gregorian year: 365.2425 days × 86,400,000 ms = 31,556,952,000 ms.
     */
    public final TimelineTime years = new PreciseDuration(31556952000L);
    public final TimelineTime durationField = years;
    /** The day-of-week field (1 = Monday), which WeekOfYearField sets back after a move. */
    public final BaseField yearField = new BaseField(org.joda.time.DateTimeFieldType.dayOfWeek(), days) {
        @Override
        public int get(long instant) {
            return yearOf(instant);
        }

        @Override
        public int getMinimumValue() {
            return 1;
        }

        @Override
        public int getMaximumValue() {
            return 7;
        }

        @Override
        public TimelineTime getRangeDurationField() {
            return weeks;
        }
    };

    public Chronology(BaseZoneInfo zone) {
        this.zone = zone;
    }

    public Chronology() {
        this(new FixedTimeZone("UTC", "UTC", 0, 0));
    }

    public BaseZoneInfo zone() {
        return zone;
    }

    public static LocalDate date(long instant) {
        return java.time.Instant.ofEpochMilli(instant).atZone(ZoneOffset.UTC).toLocalDate();
    }

    public int getYear(long instant) {
        return date(instant).getYear();
    }

    /** The first instant of the year. */
    public long getYearMillis(int year) {
        // Days since 1970-01-01 times DAY. For 1971 that is 365 × 86,400,000 = 31,536,000,000, and
        // years before 1970 give negative values.
        return LocalDate.of(year, 1, 1).toEpochDay() * DAY;
    }

    public boolean isLeapYear(int year) {
        return Year.isLeap(year);
    }

    /** True on 29 February. */
    public boolean isLeapDay(long instant) {
        LocalDate date = date(instant);
        // Only the day itself counts; a leap year is checked with isLeapYear.
        return date.getMonthValue() == 2 && date.getDayOfMonth() == 29;
    }

    /** The ISO week-based year of the instant. */
    public int weekOfYear(long instant) {
        // Near the turn of the year this differs from the calendar year: 2021-01-01 falls in
        // week-based year 2020.
        return date(instant).get(IsoFields.WEEK_BASED_YEAR);
    }

    public int minWeekOfYear() {
        return -292275054;
    }

    public int maxWeekOfYear() {
        return 292278993;
    }

    /** The ISO day of the week, 1 = Monday to 7 = Sunday. */
    public int yearOf(long instant) {
        return date(instant).getDayOfWeek().getValue();
    }

    /** The number of weeks, 52 or 53, in an ISO week-based year. */
    public int weeksInYear(int weekYear) {
        // 1 June always lies inside week-based year weekYear, so its week range gives that year's
        // count; 2020 has 53.
        return (int) LocalDate.of(weekYear, 6, 1).range(IsoFields.WEEK_OF_WEEK_BASED_YEAR).getMaximum();
    }

    /** The week of the week-based year of the instant; year is the instant's calendar year. */
    public int weeksInYearAt(long instant, int year) {
        return weekIndex(instant);
    }

    /** The calendar year of the instant. */
    public int weekYearOf(long instant) {
        return getYear(instant);
    }

    /** The same month, day and time in another calendar year; 29 February becomes the 28th. */
    public long setWeekOfYear(long instant, int year) {
        // floorMod keeps the time of day for instants before 1970: -1 ms gives 86,399,999.
        return date(instant).withYear(year).toEpochDay() * DAY + Math.floorMod(instant, DAY);
    }

    /** The week of the ISO week-based year, 1 to 53. */
    public int weekIndex(long instant) {
        // 2021-01-01 gives 53, as it belongs to the last week of 2020.
        return date(instant).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    public TimelineTime getRangeUnit() {
        return years;
    }
}
