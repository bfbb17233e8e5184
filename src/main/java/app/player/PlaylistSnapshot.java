package app.player;

import java.util.Collections;
import java.util.List;

/** One loaded HLS media playlist. */
public final class PlaylistSnapshot {
    public final long startTimeUs;
    public final long mediaSequence;
    public final boolean hasEndTag;
    public final long durationUs;
    public final List<Segment> segments;

    public PlaylistSnapshot(long startTimeUs, long mediaSequence, boolean hasEndTag, List<Segment> segments) {
        this.startTimeUs = startTimeUs;
        this.mediaSequence = mediaSequence;
        this.hasEndTag = hasEndTag;
        // An unmodifiable view, not a copy, so later changes to the passed list still show through
        // it.
        this.segments = Collections.unmodifiableList(segments);
        if (segments.isEmpty()) {
            // With no segments the duration is 0.
            this.durationUs = 0;
        } else {
            Segment last = segments.get(segments.size() - 1);
            // Runs to the end of the last segment, which is taken to be in start order. For
            // example, a start of 20000000 plus 6000000 gives 26000000 us.
            this.durationUs = last.relativeStartTimeUs + last.durationUs;
        }
    }

    /** A media segment, compared with times by its start time within the playlist. */
    public static final class Segment implements Comparable<Long> {
        public final String url;
        public final long relativeStartTimeUs;
        public final long durationUs;

        public Segment(String url, long relativeStartTimeUs, long durationUs) {
            this.url = url;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.durationUs = durationUs;
        }

        @Override
        public int compareTo(Long startTimeUs) {
            // Compares by relative start, so a Long search key finds a segment by its start time.
            return Long.compare(relativeStartTimeUs, startTimeUs);
        }
    }
}
