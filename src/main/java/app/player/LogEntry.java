package app.player;

import java.util.Date;

/**
 * One log line of the crash-report SDK: its level, tag and text.
 */
public class LogEntry {
    /**
     * Null for lines built by the stored-line constructor; levelCode carries the level there.
     */
    public final Level level;
    public final String tag;
    public final String text;
    public int lineNumber;
    public int levelCode;
    public long sessionId;
    public Date date;
    public String methodName;
    public String className;
    public String threadName;
    public String fileName;
    public String appType;

    public LogEntry(Level level, String tag, String text) {
        this.level = level;
        this.tag = tag;
        this.text = text;
    }

    /** A line as stored with a session: where and when it was logged, its tag and its text. */
    public LogEntry(int lineNumber, int levelCode, long sessionId, Date date, String tag, String methodName,
            String className, String text, String threadName, String fileName, String appType) {
        // The level enum stays null here; the stored code is levelCode.
        this(null, tag, text);
        this.lineNumber = lineNumber;
        this.levelCode = levelCode;
        this.sessionId = sessionId;
        this.date = date;
        this.methodName = methodName;
        this.className = className;
        this.threadName = threadName;
        this.fileName = fileName;
        this.appType = appType;
    }

    /** Log levels, from debug up. */
    public enum Level {
        /**
         * Ordered by rising severity, so a higher ordinal is more severe.
         */
        D, I, W, E
    }
}
