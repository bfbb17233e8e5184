/*
 * Keeps session flags and text in public static fields, so every caller shares one copy.
 */
package app.player;

public class ActiveSession {
    public static boolean active = false;
    public static boolean enabled = true;

    public static String name;
    public static String text = "";
    public static String notificationDescription = "";
}
