package app.player;

import java.util.Collections;
import java.util.List;

/** A splice_schedule command: its events. */
public final class EntryListPayload extends SchedulePayload {
    public final List<EntryItem> entries;

    public EntryListPayload(List<EntryItem> entries) {
        // Wrapped as a view: the caller must not change the list afterwards, and a null list
        // throws.
        this.entries = Collections.unmodifiableList(entries);
    }

    /** One scheduled splice event. */
    public static final class EntryItem {
        public final long id;
        public final boolean cancelled;
        public final boolean outOfNetwork;
        public final boolean programSplice;
        public final List<EntryChild> children;
        public final long utcSpliceTime;
        public final boolean autoReturn;
        public final long durationUs;
        public final int programId;
        public final int availNum;
        public final int availsExpected;

        /**
         * Times are kept exactly as passed. The avail fields and programId are not checked here.
         */
        public EntryItem(long id, boolean cancelled, boolean outOfNetwork, boolean programSplice,
                List<EntryChild> children, long utcSpliceTime, boolean autoReturn, long durationUs,
                int programId, int availNum, int availsExpected) {
            this.id = id;
            this.cancelled = cancelled;
            this.outOfNetwork = outOfNetwork;
            this.programSplice = programSplice;
            // A view over the caller's list, so it must not be changed later; null throws.
            this.children = Collections.unmodifiableList(children);
            this.utcSpliceTime = utcSpliceTime;
            this.autoReturn = autoReturn;
            this.durationUs = durationUs;
            this.programId = programId;
            this.availNum = availNum;
            this.availsExpected = availsExpected;
        }
    }

    /** The splice time of one component of an event. */
    public static final class EntryChild {
        public final int componentTag;
        public final long utcSpliceTime;
        /**
         * Passed through unchanged and may be null.
         */
        public final Object extra;

        public EntryChild(int componentTag, long utcSpliceTime, Object extra) {
            this.componentTag = componentTag;
            this.utcSpliceTime = utcSpliceTime;
            this.extra = extra;
        }
    }
}
