package app.player;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars of the date picker, which works in UTC.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static Calendar getUtcCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time, so every field starts unset rather than at now.
        calendar.clear();
        return calendar;
    }
}
