package app.player;

import android.util.Log;

/** A tagged log, and the log levels of the remote-logging SDK (see the BugfenderSdk stand-in). */
public class Logger {

    /**
     * Each level maps to the matching android.util.Log priority.
     */
    public enum LogLevel {
        D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

        public final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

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
        // Goes to logcat under this logger's tag.
        Log.i(tag, message);
    }
}
