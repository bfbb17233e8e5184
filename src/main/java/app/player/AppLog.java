package app.player;

import android.util.Log;

/** The crash reporter's log. */
public final class AppLog {
    public static final AppLog instance = new AppLog("FirebaseCrashlytics");

    public final String tag;

    public AppLog(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        // Skips Log.d unless the tag is loggable at DEBUG level.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
