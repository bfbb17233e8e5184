/*
 * Holds one flags constant, set to zero in a static initializer.
 */
package app.player;

public class PlayerConstants {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        PlayerConstants.class.getClassLoader();
    }
}
