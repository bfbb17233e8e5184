/*
 * Stand-in for the remote-logging SDK's log channel (see BugfenderSdk): an entry is written to the device log;
 * nothing is sent anywhere.
 */
package app.player;

import android.util.Log;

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

    public Entry wrap(Entry entry) {
        return entry;
    }

    public void send(Entry entry) {
        Log.println(entry.level.priority, entry.tag, entry.message);
    }
}
