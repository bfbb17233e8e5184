package app.player;

import java.time.ZoneId;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/** A time zone: its offsets from UTC at each instant, and the names it shows. */
public abstract class BaseZoneInfo extends DateTimeZone {
    public final String id;

    public BaseZoneInfo(String id) {
        super(id);
        this.id = id;
    }

    public abstract String getDisplayName(long timeMillis);

    public abstract int getRawOffset(long timeMillis);

    public abstract int getDstSavings(long timeMillis);

    public abstract boolean useDaylightTime();

    public abstract long toLocalTime(long timeMillis);

    public abstract long toUtcTime(long localMillis);

    @Override
    public String getNameKey(long instant) {
        return getDisplayName(instant);
    }

    @Override
    public int getStandardOffset(long instant) {
        return getRawOffset(instant);
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public long nextTransition(long instant) {
        // Returning the instant itself means no transition is known.
        return instant;
    }

    @Override
    public long previousTransition(long instant) {
        // Returning the instant itself means no earlier transition is known.
        return instant;
    }

    /** The zone of this machine. */
    public static BaseZoneInfo getDefault() {
        return new SystemZone(TimeZone.getDefault());
    }

    /** The zone of a region or offset id such as "Europe/Paris" or "+02:00"; an unknown id throws. */
    public static BaseZoneInfo parse(String id) {
        return new SystemZone(TimeZone.getTimeZone(ZoneId.of(id)));
    }

    /** A zone of the Java runtime's zone rules. */
    public static final class SystemZone extends BaseZoneInfo {
        public final TimeZone zone;

        public SystemZone(TimeZone zone) {
            super(zone.getID());
            this.zone = zone;
        }

        @Override
        public String getDisplayName(long timeMillis) {
            // Picks the daylight or standard long name by whether DST is in effect at that
            // instant.
            return zone.getDisplayName(zone.inDaylightTime(new java.util.Date(timeMillis)), TimeZone.LONG);
        }

        @Override
        public int getOffset(long timeMillis) {
            return zone.getOffset(timeMillis);
        }

        @Override
        public int getRawOffset(long timeMillis) {
            // Ignores the instant and gives the zone's current standard offset.
            return zone.getRawOffset();
        }

        @Override
        public int getDstSavings(long timeMillis) {
            // Ignores the instant, like getRawOffset.
            return zone.getDSTSavings();
        }

        @Override
        public boolean useDaylightTime() {
            return zone.useDaylightTime();
        }

        @Override
        public long toLocalTime(long timeMillis) {
            // For example, at +02:00, 10:00 UTC becomes 12:00 local.
            return timeMillis + zone.getOffset(timeMillis);
        }

        @Override
        public long toUtcTime(long localMillis) {
            // Looks up the offset at local time minus the raw offset. For example, at +01:00 in
            // summer, local 12:00 looks up 11:00 UTC, gets 2h and gives 10:00 UTC.
            return localMillis - zone.getOffset(localMillis - zone.getRawOffset());
        }

        @Override
        public boolean equals(Object o) {
            // Identical rules are not enough; the ids must match too.
            return o instanceof SystemZone && ((SystemZone) o).zone.hasSameRules(zone) && id.equals(((SystemZone) o).id);
        }
    }
}
