package app.player;

import android.util.Log;

/** A tagged log, and the log levels of the remote-logging SDK (see the BugfenderSdk stand-in). */
public class Logger {

    public enum LogLevel {
        D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

        public final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    public static final Logger INSTANCE = new Logger("FirebaseCrashlytics");

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
