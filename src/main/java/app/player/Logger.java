package app.player;

import android.util.Log;

/** A tagged log. */
public class Logger {
    public static final Logger INSTANCE = new Logger("FirebaseCrashlytics");

    public final String tag;
    public EventLogger eventLogger;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** A logger of one database component, sending to the database's logger. */
    public Logger(EventLogger eventLogger, String component) {
        this(component);
        this.eventLogger = eventLogger;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
