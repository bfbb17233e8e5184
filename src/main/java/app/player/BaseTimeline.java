/*
 * Maps the combined window and period index spaces of a concatenated timeline onto its child
 * timelines and back. Each lookup casts this to ConcatenatedTimeline, finds the owning child from
 * the per-child first-window or first-period offset arrays, delegates with a child-local index,
 * then shifts the result back by that child's offset. Period uids are pairs of the child's uid and
 * the child's own period uid, which getIndexOfPeriod and getPeriodByUid unpack. Moving between
 * children follows either natural order or the ShuffleOrder, through getNextChildIndex and
 * getPreviousChildIndex, skipping children that are empty.
 */
package app.player;

import android.util.Pair;

import java.util.Objects;

public abstract class BaseTimeline extends MediaTimeline {
    public final int childCount;
    public final boolean isShuffled;
    public final ShuffleOrder shuffleOrder;

    @Override
    public int getFirstWindowIndex(boolean z) {
        // With no children there is no window to return, so -1 is the result.
        if (this.childCount == 0) {
            return -1;
        }
        // When isShuffled is set, the caller's shuffle flag is ignored and children and their
        // windows are walked in natural order.
        if (this.isShuffled) {
            z = false;
        }
        // The cast assumes every subclass is a ConcatenatedTimeline, which holds the child arrays
        // used below.
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        int firstIndex = z ? this.shuffleOrder.getFirstIndex() : 0;
        // Empty children are skipped until one with a window is found; if the walk runs out, every
        // remaining child is empty and -1 is returned.
        while (concatenatedTimeline.timelines[firstIndex].isEmpty()) {
            firstIndex = getNextChildIndex(firstIndex, z);
            if (firstIndex == -1) {
                return -1;
            }
        }
        // The child-local first window plus the child's window offset gives the global index; for
        // example, offset 3 and local index 0 give 3.
        return concatenatedTimeline.firstWindowIndexByChild[firstIndex] + concatenatedTimeline.timelines[firstIndex].getFirstWindowIndex(z);
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Only Pair uids in the shape built by getPeriod or getUidOfPeriod can match; anything
        // else gives -1.
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        // The pair's first element picks the child and the second is resolved inside that child;
        // an unknown child uid or an unknown period uid gives -1.
        Integer num = concatenatedTimeline.childIndexByUid.get(obj2);
        int i = -1;
        int childIndex = num == null ? -1 : num.intValue();
        if (childIndex == -1) {
            return -1;
        }
        int indexOfPeriod = concatenatedTimeline.timelines[childIndex].getIndexOfPeriod(obj3);
        if (indexOfPeriod != -1) {
            return concatenatedTimeline.firstPeriodIndexByChild[childIndex] + indexOfPeriod;
        }
        return i;
    }

    @Override
    public int getLastWindowIndex(boolean z) {
        int i = this.childCount;
        if (i == 0) {
            return -1;
        }
        if (this.isShuffled) {
            z = false;
        }
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        // Starts from the shuffle order's last child or from index childCount - 1, then walks
        // backwards past empty children.
        int lastIndex = z ? this.shuffleOrder.getLastIndex() : i - 1;
        while (concatenatedTimeline.timelines[lastIndex].isEmpty()) {
            lastIndex = getPreviousChildIndex(lastIndex, z);
            if (lastIndex == -1) {
                return -1;
            }
        }
        return concatenatedTimeline.firstWindowIndexByChild[lastIndex] + concatenatedTimeline.timelines[lastIndex].getLastWindowIndex(z);
    }

    @Override
    public int getNextWindowIndex(int i, int i2, boolean z) {
        // In shuffled mode a mode value of 1 is treated as 2, so wrapping is handled at this level
        // rather than inside one child.
        if (this.isShuffled) {
            if (i2 == 1) {
                i2 = 2;
            }
            z = false;
        }
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        // Searching the first-window offsets with i + 1 finds the child holding window i; for
        // example, offsets {0, 3} and i = 4 give child 1 and local index 1.
        int binarySearchFloor = ViewConstants.binarySearchFloor(concatenatedTimeline.firstWindowIndexByChild, i + 1, false, false);
        int i3 = concatenatedTimeline.firstWindowIndexByChild[binarySearchFloor];
        // Mode 2 is passed down as 0, so the child reports -1 at its end instead of wrapping,
        // which lets this method move on to the next child.
        int nextWindowIndex = concatenatedTimeline.timelines[binarySearchFloor].getNextWindowIndex(i - i3, i2 != 2 ? i2 : 0, z);
        if (nextWindowIndex != -1) {
            return i3 + nextWindowIndex;
        }
        // When the child has no further window, the next non-empty child in the chosen order
        // supplies its first window.
        int nextChildIndex = getNextChildIndex(binarySearchFloor, z);
        while (nextChildIndex != -1 && concatenatedTimeline.timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, z);
        }
        if (nextChildIndex != -1) {
            return concatenatedTimeline.firstWindowIndexByChild[nextChildIndex] + concatenatedTimeline.timelines[nextChildIndex].getFirstWindowIndex(z);
        }
        // Only mode 2 wraps around to the first window of the whole timeline once all children are
        // exhausted; other modes end with -1.
        if (i2 == 2) {
            return getFirstWindowIndex(z);
        }
        return -1;
    }

    @Override
    public final MediaTimeline.Period getPeriod(int i, MediaTimeline.Period period, boolean z) {
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        // Period lookups use the first-period offsets, because a child can hold a different number
        // of periods than windows.
        int binarySearchFloor = ViewConstants.binarySearchFloor(concatenatedTimeline.firstPeriodIndexByChild, i + 1, false, false);
        int i2 = concatenatedTimeline.firstWindowIndexByChild[binarySearchFloor];
        int i3 = concatenatedTimeline.firstPeriodIndexByChild[binarySearchFloor];
        concatenatedTimeline.timelines[binarySearchFloor].getPeriod(i - i3, period, z);
        // The child fills period with local values, so its windowIndex is shifted into the
        // combined window space.
        period.windowIndex += i2;
        // When uids are requested, the child's period uid is wrapped with the child uid so
        // getIndexOfPeriod and getPeriodByUid can route it back.
        if (z) {
            period.uid = Pair.create(concatenatedTimeline.uids[binarySearchFloor], Objects.requireNonNull(period.uid));
        }
        return period;
    }

    @Override
    public final MediaTimeline.Period getPeriodByUid(Object obj, MediaTimeline.Period period) {
        // Expects a Pair in the same child uid, period uid shape that getPeriod produces.
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        Integer num = concatenatedTimeline.childIndexByUid.get(obj2);
        int intValue = num == null ? -1 : num.intValue();
        int i = concatenatedTimeline.firstWindowIndexByChild[intValue];
        concatenatedTimeline.timelines[intValue].getPeriodByUid(obj3, period);
        period.windowIndex += i;
        // The uid is set back to the full pair, replacing the child-local uid the child wrote.
        period.uid = obj;
        return period;
    }

    @Override
    public int getPreviousWindowIndex(int i, int i2, boolean z) {
        if (this.isShuffled) {
            if (i2 == 1) {
                i2 = 2;
            }
            z = false;
        }
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        int binarySearchFloor = ViewConstants.binarySearchFloor(concatenatedTimeline.firstWindowIndexByChild, i + 1, false, false);
        int i3 = concatenatedTimeline.firstWindowIndexByChild[binarySearchFloor];
        int previousWindowIndex = concatenatedTimeline.timelines[binarySearchFloor].getPreviousWindowIndex(i - i3, i2 != 2 ? i2 : 0, z);
        if (previousWindowIndex != -1) {
            return i3 + previousWindowIndex;
        }
        // This mirrors getNextWindowIndex: the previous non-empty child supplies its last window,
        // and mode 2 wraps to the last window overall.
        int previousChildIndex = getPreviousChildIndex(binarySearchFloor, z);
        while (previousChildIndex != -1 && concatenatedTimeline.timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, z);
        }
        if (previousChildIndex != -1) {
            return concatenatedTimeline.firstWindowIndexByChild[previousChildIndex] + concatenatedTimeline.timelines[previousChildIndex].getLastWindowIndex(z);
        }
        if (i2 == 2) {
            return getLastWindowIndex(z);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        // Returns the same pair shape that getPeriod writes when uids are requested.
        int binarySearchFloor = ViewConstants.binarySearchFloor(concatenatedTimeline.firstPeriodIndexByChild, i + 1, false, false);
        int i2 = concatenatedTimeline.firstPeriodIndexByChild[binarySearchFloor];
        return Pair.create(concatenatedTimeline.uids[binarySearchFloor], concatenatedTimeline.timelines[binarySearchFloor].getUidOfPeriod(i - i2));
    }

    @Override
    public final MediaTimeline.Window getWindow(int i, MediaTimeline.Window window, long j) {
        ConcatenatedTimeline concatenatedTimeline = (ConcatenatedTimeline) this;
        int binarySearchFloor = ViewConstants.binarySearchFloor(concatenatedTimeline.firstWindowIndexByChild, i + 1, false, false);
        int i2 = concatenatedTimeline.firstWindowIndexByChild[binarySearchFloor];
        int i3 = concatenatedTimeline.firstPeriodIndexByChild[binarySearchFloor];
        concatenatedTimeline.timelines[binarySearchFloor].getWindow(i - i2, window, j);
        Object obj = concatenatedTimeline.uids[binarySearchFloor];
        // A child window tagged with SINGLE_WINDOW_UID is identified by the child uid alone; any
        // other tag is paired with the child uid.
        if (!MediaTimeline.Window.SINGLE_WINDOW_UID.equals(window.tag)) {
            obj = Pair.create(obj, window.tag);
        }
        window.tag = obj;
        // Child period indices are shifted by the child's first-period offset so they point into
        // the combined period space.
        window.firstPeriodIndex += i3;
        window.lastPeriodIndex += i3;
        return window;
    }

    /**
     * childCount is taken from the shuffle order's length, so the two agree from construction on.
     */
    public BaseTimeline(boolean z, ShuffleOrder shuffleOrder) {
        this.isShuffled = z;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    /**
     * Unshuffled, the next child is i + 1, and -1 after the last; with 3 children, index 2 gives
     * -1. Shuffled, the ShuffleOrder decides.
     */
    public final int getNextChildIndex(int i, boolean z) {
        if (z) {
            return this.shuffleOrder.getNextIndex(i);
        }
        if (i < this.childCount - 1) {
            return i + 1;
        }
        return -1;
    }

    /**
     * Unshuffled, the previous child is i - 1, and -1 before index 0; shuffled, the ShuffleOrder
     * decides.
     */
    public final int getPreviousChildIndex(int i, boolean z) {
        if (z) {
            return this.shuffleOrder.getPreviousIndex(i);
        }
        if (i > 0) {
            return i - 1;
        }
        return -1;
    }
}
