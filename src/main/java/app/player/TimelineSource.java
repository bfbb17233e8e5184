/*
 * Declares lookups between period indices, window indices and microsecond positions, plus the
 * total duration and whether seeking is allowed.
 */
package app.player;

public interface TimelineSource {

    long getPeriodStart(long periodIndex);

    int getPeriodIndex(long timeUs);

    long getDurationUs();

    long getPositionUs(long windowIndex, long offsetUs);

    boolean isSeekable();

    long getWindowOffset(long windowIndex, long positionUs);

    MediaTimeline.Window getWindow(long windowIndex);
}
