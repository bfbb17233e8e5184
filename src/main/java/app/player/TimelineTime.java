package app.player;

/**
 * Abstract, comparable time on a timeline, with add and subtract helpers and queries for duration,
 * window, liveness and seekability.
 */
public abstract class TimelineTime implements Comparable<TimelineTime> {
    public abstract long add(long time, int amount);

    public abstract long getDuration();

    public abstract TimelineWindow getWindow();

    public abstract boolean isLive();

    public abstract boolean isSeekable();

    public abstract long subtract(long first, long second);
}
