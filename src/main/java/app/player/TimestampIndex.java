package app.player;

/**
 * Maps 33-bit 90 kHz presentation timestamps onto one microsecond timeline that starts at the
 * first sample time given, handling wrap-around of the 33-bit counter.
 */
public final class TimestampIndex {
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;
    private static final long UNSET = -9223372036854775807L;

    public final long firstSampleTimestampUs;
    /**
     * Both start unset, and the first offsetUs call fixes the offset for the rest of the index's
     * life.
     */
    public long timestampOffsetUs = UNSET;
    public long lastSampleTimestampUs = UNSET;

    public TimestampIndex(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** The offset added to sample times, or unset before the first sample. */
    public long clock() {
        return timestampOffsetUs;
    }

    /** Offsets a sample time in microseconds; the first call fixes the offset. */
    public long offsetUs(long timeUs) {
        if (timeUs == UNSET) {
            return UNSET;
        }
        if (timestampOffsetUs == UNSET) {
            // Chosen so the first sample lands on firstSampleTimestampUs: a first value of 0 and a
            // time of 1,000,000 give an offset of -1,000,000.
            timestampOffsetUs = firstSampleTimestampUs - timeUs;
        }
        // Kept without the offset, so toTimeUs compares raw times.
        lastSampleTimestampUs = timeUs;
        return timeUs + timestampOffsetUs;
    }

    /** Converts a 90 kHz timestamp to microseconds on this timeline, closest to the last one. */
    public long toTimeUs(long pts90Khz) {
        if (pts90Khz == UNSET) {
            return UNSET;
        }
        if (lastSampleTimestampUs != UNSET) {
            long lastPts = lastSampleTimestampUs * 90000 / 1000000;
            // The number of 2^33 wraps nearest to the last timestamp.
            long wrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts90Khz + MAX_PTS_PLUS_ONE * (wrapCount - 1);
            long ptsWrapAbove = pts90Khz + MAX_PTS_PLUS_ONE * wrapCount;
            // Takes whichever candidate lies nearer the last timestamp, and a tie goes to the
            // higher one. A last timestamp just under 2^33 and a small new pts gives pts + 2^33.
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                    ? ptsWrapBelow : ptsWrapAbove;
        }
        // Converts 90 kHz ticks to microseconds, so 90000 ticks become 1,000,000 µs.
        return offsetUs(pts90Khz * 1000000 / 90000);
    }
}
