package app.player;

import android.util.Log;

import java.util.UUID;

/**
 * Small helpers of the crash-report upload.
 */
public final class CrashUtils {
    private CrashUtils() {
    }

    /** The given id, or a new random one when there is none. */
    public static UUID ensureUuid(UUID uuid) {
        return uuid != null ? uuid : UUID.randomUUID();
    }

    public static void logException(Exception e) {
        // Logged at warning level with its stack trace. Nothing is rethrown.
        Log.w("CrashReports", e);
    }
}
