package app.player;

import java.util.Collections;
import java.util.List;

/** A splice_insert command. */
public final class EventPayload extends SchedulePayload {
    public final long spliceEventId;
    public final boolean cancelled;
    public final boolean outOfNetwork;
    public final boolean programSplice;
    public final boolean immediate;
    public final long ptsTime;
    public final long playbackPositionUs;
    public final List<Component> components;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int programId;
    public final int availNum;
    public final int availsExpected;

    /**
     * Fields are stored as given; no range or consistency checks are made on times or counts.
     */
    public EventPayload(long spliceEventId, boolean cancelled, boolean outOfNetwork,
            boolean programSplice, boolean immediate, long ptsTime, long playbackPositionUs,
            List<Component> components, boolean autoReturn, long breakDurationUs, int programId,
            int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.cancelled = cancelled;
        this.outOfNetwork = outOfNetwork;
        this.programSplice = programSplice;
        this.immediate = immediate;
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
        // A read-only view, not a copy: later changes to the caller's list still show here, and a
        // null list throws NullPointerException.
        this.components = Collections.unmodifiableList(components);
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.programId = programId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /** The splice time of one component. */
    public static final class Component {
        public final int componentTag;
        public final long ptsTime;
        public final long playbackPositionUs;
        public final Object extra;

        public Component(int componentTag, long ptsTime, long playbackPositionUs, Object extra) {
            this.componentTag = componentTag;
            this.ptsTime = ptsTime;
            this.playbackPositionUs = playbackPositionUs;
            this.extra = extra;
        }
    }
}
