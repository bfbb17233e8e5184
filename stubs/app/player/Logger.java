/*
 * Stand-in for the remote-logging SDK's log levels (see BugfenderSdk), with the device log's priority of each.
 */
package app.player;

import android.util.Log;

public final class Logger {

    public enum LogLevel {
        D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

        public final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    private Logger() {
    }
}
