package app.player;

import java.util.Objects;

import org.joda.time.IllegalFieldValueException;

public final class ObjectUtils2 {
    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Throws when value lies outside [min, max]; field names the field in the message. */
    public static void checkBounds(Object field, int value, int min, int max) {
        // Both bounds are inclusive, so value 0 with min 0 passes.
        if (value < min || value > max) {
            throw new IllegalFieldValueException(String.valueOf(field), value, min, max);
        }
    }

    public static int safeToInt(long value) {
        // 2147483648L throws; 2147483647L is returned as an int.
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new ArithmeticException("Value cannot fit in an int: " + value);
        }
        return (int) value;
    }
}
