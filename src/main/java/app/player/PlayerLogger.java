package app.player;

import android.util.Log;

/** Logs under a tag, at the levels the tag is loggable at. */
public final class PlayerLogger {
    /** The part of the player a logger belongs to. */
    public enum Category {
        Audio
    }

    public final Category category;
    public final String tag;

    public PlayerLogger(Category category, String tag) {
        this.category = category;
        this.tag = tag;
    }

    /**
     * warn and verbose log without checking the level, so callers ask this first to honour the
     * tag's loggable level.
     */
    public boolean isWarnEnabled() {
        return Log.isLoggable(tag, Log.WARN);
    }

    public boolean isVerboseEnabled() {
        return Log.isLoggable(tag, Log.VERBOSE);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }
}
