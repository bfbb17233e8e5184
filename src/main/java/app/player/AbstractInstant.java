/*
 * Base for instants that orders, compares and hashes them by millisecond value and chronology, and
 * converts them to Joda-Time types. compareTo uses the millis alone, while equals and hashCode
 * also use the chronology. getZone reads the zone from the chronology, and toMutableDateTime uses
 * that zone.
 */
package app.player;

import org.joda.convert.ToString;
import org.joda.time.Duration;
import org.joda.time.MutableDateTime;

/**
 * Base implementation of an {@link Instant}, based on its millisecond value and chronology.
 *
 * @see Instant
 */
public abstract class AbstractInstant implements Instant {

    @Override
    public int compareTo(Object object) {
        // Any argument that is not an Instant fails here with a ClassCastException.
        Instant x = (Instant) object;

        // ordered by millisecond value
        if (this == x) {
            return 0;
        }
        long otherMillis = x.millis();
        long thisMillis = millis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        return thisMillis < otherMillis ? -1 : 1;
    }

    @Override
    @ToString
    public String toString() {
        return ToStringHelper.STYLE.format(this);
    }

    @Override
    public Duration toDuration() {
        return new Duration(millis());
    }

    public BaseZoneInfo getZone() {
        return chronology().zone();
    }

    @Override
    public boolean equals(Object instant) {
        if (this == instant) {
            return true;
        }
        if (instant instanceof Instant == false) {
            return false;
        }
        Instant other = (Instant) instant;
        return millis() == other.millis() &&
            ObjectUtils2.equal(this.chronology(), other.chronology());
    }

    public MutableDateTime toMutableDateTime() {
        return new MutableDateTime(millis(), getZone());
    }

    @Override
    public int hashCode() {
        long instant = millis();
        // Folds the 64-bit millis into an int: for 0x100000002, the high word 1 XORed with the low
        // word 2 gives 3.
        int hash = (int) (instant ^ (instant >>> 32));
        return hash + chronology().hashCode();
    }
}
