package app.player;

import android.util.SparseArray;

/** Keeps one {@link TimestampIndex} per discontinuity sequence. */
public final class TimestampAdjusterProvider {
    /**
     * Keyed by discontinuity sequence number, so get returns null for a sequence with no index
     * yet.
     */
    public final SparseArray<TimestampIndex> adjusters = new SparseArray<>();
}
