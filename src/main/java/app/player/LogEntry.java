package app.player;

/**
 * One log line of the crash-report SDK: its level, tag and text.
 */
public class LogEntry {
    public final Level level;
    public final String tag;
    public final String text;

    public LogEntry(Level level, String tag, String text) {
        this.level = level;
        this.tag = tag;
        this.text = text;
    }

    /** Log levels, from debug up. */
    public enum Level {
        D, I, W, E
    }
}
