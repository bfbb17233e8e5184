package app.player;

/** The formats of one group of tracks that carry the same content. */
public final class TrackGroup {
    public final TrackFormat[] formats;
    public final int length;

    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    /** The index of the format in the group, or -1. */
    public int indexOf(TrackFormat format) {
        for (int i = 0; i < formats.length; i++) {
            // Matches by reference, not by equals, so an equal but distinct format gives -1.
            if (format == formats[i]) {
                return i;
            }
        }
        return -1;
    }
}
