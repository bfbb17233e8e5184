package app.player;

/** STAND-IN for Firebase Realtime Database's path check (not served): a root path must not hold . # $ [ ]. */
public final class Tracker {
    private Tracker() {
    }

    public static void setScope(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
        }
    }
}
