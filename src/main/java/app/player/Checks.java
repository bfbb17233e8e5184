package app.player;

public final class Checks {
    private Checks() {
    }

    /** Throws unless the id is set. */
    public static String verify(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return id;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
