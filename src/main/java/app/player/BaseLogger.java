package app.player;

import android.util.Log;

import java.util.Arrays;

/** Logs measurement messages at one priority. */
public class BaseLogger {
    public final int priority;

    public BaseLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message, Object... args) {
        // Always tagged "FA". Args are appended as a list, not formatted: "x" with 1 and 2 logs "x
        // [1, 2]".
        Log.println(priority, "FA", args.length == 0 ? message : message + " " + Arrays.toString(args));
    }

    public void info(String message) {
        log(message);
    }

    public void report(String message) {
        log(message);
    }

    public void report(String message, Throwable error) {
        log(message, error);
    }
}
