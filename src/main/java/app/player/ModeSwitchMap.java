/*
 * Translates the ordinals of PlayerModes.Mode values into case numbers 1 to 7, set once when the
 * class loads. Ordinals without an entry stay 0.
 */
package app.player;

// Maps mode ordinals to switch case labels.
public final class ModeSwitchMap {
    public static final int[] mapping = new int[PlayerModes.Mode.all().length];

    static {
        // Each assignment is guarded on its own, so a NoSuchFieldError skips only that entry.
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
