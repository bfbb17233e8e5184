package app.player;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/** Prints instants as ISO-8601 date-times in their own zone. */
public final class ToStringHelper {
    public static final ToStringHelper STYLE = new ToStringHelper(ISODateTimeFormat.dateTime());
    public final DateTimeFormatter formatter;

    public ToStringHelper(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(AbstractInstant instant) {
        // The zone is taken from each instant, so one formatter prints every instant with its own
        // offset.
        return formatter.withZone(instant.getZone()).print(instant.millis());
    }
}
