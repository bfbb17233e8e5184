package app.player;

/** Argument and state checks of the player internals. */
public final class Assertions {
    private Assertions() {
    }

    /**
     * Throws IllegalArgumentException, the same as checkArgument.
     */
    public static void check(boolean expression) {
        checkArgument(expression);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the reference, so it can be checked and assigned in one step.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * start is inclusive and limit exclusive: (3, 0, 3) throws, and (2, 0, 3) returns 2.
     */
    public static int checkIndex(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
