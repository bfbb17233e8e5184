package app.player;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads an ISO-8601 time ("2030-01-31T12:00:00Z", with optional fractions of a second and a "+hh:mm" offset)
 * into milliseconds since the epoch.
 */
public class TimeParser {
    public final long millis;

    public TimeParser(String text) throws ParseException {
        // Drops the first fraction of a second, because the pattern has no field for it.
        String value = text.trim().replaceFirst("\\.\\d+", "");
        if (value.endsWith("Z")) {
            value = value.substring(0, value.length() - 1) + "+0000";
        } else if (value.matches(".*[+-]\\d\\d:\\d\\d$")) {
            // Removes the offset's colon for the Z pattern. For example, 12:00:00.5+01:00 becomes
            // 12:00:00+0100, which is 11:00 UTC.
            value = value.substring(0, value.length() - 3) + value.substring(value.length() - 2);
        } else {
            // Text with no zone at all is read as UTC.
            value = value + "+0000";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Text that still does not fit the pattern throws ParseException.
        millis = format.parse(value).getTime();
    }
}
