package app.player;

import android.util.Log;

/** A tagged log. */
public class Logger {
    public static final Logger INSTANCE = new Logger("FirebaseCrashlytics");

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
