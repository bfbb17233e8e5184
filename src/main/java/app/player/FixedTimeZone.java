/*
 * Represents a time zone whose offset, DST saving and display name are fixed at construction, so
 * every time-based query ignores its timestamp and returns the stored value.
 */
package app.player;

/**
 * A time zone whose offsets never change.
 */
public final class FixedTimeZone extends BaseZoneInfo {
    public final String displayName;
    public final int rawOffset;
    public final int dstSavings;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof  FixedTimeZone)) return false;
        FixedTimeZone tz = (FixedTimeZone)o;
        // Equality ignores displayName, so two zones with the same id and offsets are equal even
        // if their names differ; hashCode uses the same three fields to stay consistent.
        return id.equals(tz.id) && dstSavings == tz.dstSavings && rawOffset == tz.rawOffset;
    }

    @Override
    public int hashCode() {
        // Example: dstSavings 3600000 and rawOffset 0 add 133200000 to the id's hash; int overflow
        // simply wraps.
        return id.hashCode() + dstSavings * 37 + rawOffset * 31;
    }

    public FixedTimeZone(String zoneId, String displayName, int rawOffset, int dstSavings) {
        super(zoneId);
        this.displayName = displayName;
        this.rawOffset = rawOffset;
        this.dstSavings = dstSavings;
    }

    @Override
    public String getDisplayName(long timeMillis) {
        return displayName;
    }

    @Override
    public int getOffset(long timeMillis) {
        // The total offset is rawOffset alone; dstSavings is not added here.
        return rawOffset;
    }

    @Override
    public int getRawOffset(long timeMillis) {
        return rawOffset;
    }

    @Override
    public int getDstSavings(long timeMillis) {
        return dstSavings;
    }

    @Override
    public boolean useDaylightTime() {
        return true;
    }

    @Override
    public long toLocalTime(long timeMillis) {
        return timeMillis;
    }

    @Override
    public long toUtcTime(long unixTimeMillis) {
        return unixTimeMillis;
    }
}
