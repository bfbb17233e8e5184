package app.player;

import org.joda.time.DateTimeFieldType;

/**
 * A calendar field measured in a unit of fixed length: set, add and rounding step by that unit
 * unless a field knows better.
 */
public abstract class BaseField {
    public final DateTimeFieldType type;
    public final TimelineTime unit;

    public BaseField(DateTimeFieldType type, TimelineTime unit) {
        this.type = type;
        this.unit = unit;
    }

    public abstract int get(long instant);

    public abstract int getMinimumValue();

    public abstract int getMaximumValue();

    public abstract TimelineTime getRangeDurationField();

    public int getMaximumValue(long instant) {
        return getMaximumValue();
    }

    /**
     * Lets a field bound set by the value being set. By default it is the maximum at that instant.
     */
    public int getMaximumValueForSet(long instant, int value) {
        return getMaximumValue(instant);
    }

    public boolean isLeap(long instant) {
        return false;
    }

    public boolean isLenient() {
        return false;
    }

    public TimelineTime getDurationField() {
        return unit;
    }

    public long add(long instant, int amount) {
        return unit.add(instant, amount);
    }

    public long addWrapped(long instant, long amount) {
        return add(instant, ObjectUtils2.safeToInt(amount));
    }

    public long set(long instant, int value) {
        ObjectUtils2.checkBounds(this, value, getMinimumValue(), getMaximumValueForSet(instant, value));
        // Moves by the value difference in whole units. For example, with unit 60000, get 5 and
        // value 8, it adds 180000.
        return instant + (value - get(instant)) * unit.getDuration();
    }

    public long roundFloor(long instant) {
        long unitMillis = unit.getDuration();
        // Java % keeps the sign of a negative instant, so negatives need their own path.
        if (instant >= 0) {
            return instant - instant % unitMillis;
        }
        // Adding 1 keeps exact multiples in place. With unit 1000, -1000 stays -1000 and -1
        // becomes -1000.
        instant += 1;
        return instant - instant % unitMillis - unitMillis;
    }

    public long remainder(long instant) {
        return instant - roundFloor(instant);
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
