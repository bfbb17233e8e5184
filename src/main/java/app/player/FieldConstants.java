package app.player;

import org.joda.time.DateTimeFieldType;

/** The types of the calendar fields. */
public final class FieldConstants {
    public static final DateTimeFieldType DAY_OF_YEAR = DateTimeFieldType.dayOfYear();
    /**
     * Holds the weekyear field type, a week-based year, not a number of weeks.
     */
    public static final DateTimeFieldType WEEKS = DateTimeFieldType.weekyear();
    public static final DateTimeFieldType yearOfEra = DateTimeFieldType.yearOfEra();
}
