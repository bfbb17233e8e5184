package app.player;

import java.util.HashMap;

/** Child timelines played one after another, each known by its uid. */
public final class ConcatenatedTimeline extends BaseTimeline {
    public final MediaTimeline[] timelines;
    public final Object[] uids;
    public final int[] firstWindowIndexByChild;
    public final int[] firstPeriodIndexByChild;
    public final HashMap<Object, Integer> childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    public ConcatenatedTimeline(MediaTimeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder,
            boolean isAtomic) {
        super(isAtomic, shuffleOrder);
        this.timelines = timelines;
        this.uids = uids;
        this.firstWindowIndexByChild = new int[timelines.length];
        this.firstPeriodIndexByChild = new int[timelines.length];
        this.childIndexByUid = new HashMap<>();
        int windows = 0;
        int periods = 0;
        for (int i = 0; i < timelines.length; i++) {
            // Offsets are running totals: children of 2, 3 and 1 windows start at 0, 2 and 5, and
            // windowCount is 6.
            firstWindowIndexByChild[i] = windows;
            firstPeriodIndexByChild[i] = periods;
            windows += timelines[i].getWindowCount();
            periods += timelines[i].getPeriodCount();
            // A repeated uid maps to its last child. uids must be at least as long as timelines.
            childIndexByUid.put(uids[i], i);
        }
        this.windowCount = windows;
        this.periodCount = periods;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }
}
