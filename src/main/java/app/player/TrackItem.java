package app.player;

/** One row of the track dialog: its label, whether it is the current choice, and the group and track it stands for. */
public class TrackItem {
    public final String label;
    public final boolean selected;
    public final int trackIndex;
    public final int groupIndex;

    /**
     * trackIndex comes before groupIndex here; both are ints, so swapping them still compiles.
     */
    public TrackItem(String label, boolean selected, int trackIndex, int groupIndex) {
        this.label = label;
        this.selected = selected;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
    }
}
