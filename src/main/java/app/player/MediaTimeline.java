package app.player;

/**
 * A sequence of windows (what can be played) over periods (pieces of media). Repeat modes: 0 off,
 * 1 repeat one window, 2 repeat all.
 */
public abstract class MediaTimeline {

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Empty means no windows, whatever getPeriodCount returns.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Plain index order, so shuffleModeEnabled has no effect here. An empty timeline gives -1.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Repeat one stays on the same window. At the last window, repeat all wraps to the first,
     * otherwise -1. With 3 windows at index 2, mode 2 gives 0 and mode 0 gives -1.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    /**
     * Mirrors getNextWindowIndex. With 3 windows at index 0, mode 2 gives 2 and mode 0 gives -1.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex - 1;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        // setIds is true, so the returned period carries its id and uid.
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** A window of the timeline. tag holds its uid. */
    public static final class Window {
        /**
         * A shared uid for single-window timelines, matched by identity.
         */
        public static final Object SINGLE_WINDOW_UID = new Object();

        public Object tag;
        public Object mediaItem;
        public Object manifest;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public boolean isLive;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        /**
         * Fills every field and returns this, so one instance can be reused across getWindow
         * calls. The uid is stored in tag.
         */
        public Window set(Object uid, Object mediaItem, Object manifest, long presentationStartTimeMs,
                long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable,
                boolean isDynamic, boolean isLive, long defaultPositionUs, long durationUs,
                int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.tag = uid;
            this.mediaItem = mediaItem;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.isLive = isLive;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }
    }

    /** A period of the timeline and the window it belongs to. */
    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;

        /**
         * Overwrites every field and returns this, for reuse like Window.set.
         */
        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            return this;
        }
    }
}
