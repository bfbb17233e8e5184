package app.player;

import java.util.Arrays;

public final class PositionHolder2 {
    /**
     * A position reported by a source, with the values that go with it.
     */
    public static final class Entry {
        public final PositionSource source;
        public final int position;
        public final Object[] value;

        public Entry(PositionSource source, int position, Object[] value) {
            this.source = source;
            this.position = position;
            // The array is kept as given. copyOf is what makes a separate copy.
            this.value = value;
        }

        /**
         * A new array with the same values, so a receiver cannot change the entry's own.
         */
        public static Object[] copyOf(Object[] value) {
            // Copies only the array, so the objects in it stay shared with the entry. A null array
            // stays null.
            return value == null ? null : Arrays.copyOf(value, value.length);
        }
    }
}
