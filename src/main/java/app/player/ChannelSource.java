package app.player;

import android.util.Log;

/**
 * A source of log lines for the crash-report SDK. Its entries go to the device log (see the BugfenderSdk stand-in);
 * nothing is sent anywhere.
 */
public class ChannelSource {

    public static final class Entry {
        public final Logger.LogLevel level;
        public final String tag;
        public final String message;

        Entry(Logger.LogLevel level, String tag, String message) {
            this.level = level;
            this.tag = tag;
            this.message = message;
        }
    }

    public Entry createEntry(Logger.LogLevel level, String tag, String message) {
        return new Entry(level, tag, message);
    }

    /**
     * Returns the same entry object unchanged.
     */
    public Entry wrap(Entry entry) {
        return entry;
    }

    public void send(Entry entry) {
        // The level's priority is used as the android.util.Log priority, and the line stays on the
        // device.
        Log.println(entry.level.priority, entry.tag, entry.message);
    }
}
