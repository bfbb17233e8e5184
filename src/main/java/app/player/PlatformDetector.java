/*
 * Probes by reflection for two classes once, at class load, and reports an Android runtime only
 * when libcore.io.Memory loads and Robolectric does not.
 */
package app.player;

public final class PlatformDetector {
    public static final Class<?> memoryClass = findClass("libcore.io.Memory");
    public static final boolean robolectricPresent = findClass("org.robolectric.Robolectric") != null;

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static boolean isAndroidRuntime() {
        return (memoryClass == null || robolectricPresent) ? false : true;
    }
}
