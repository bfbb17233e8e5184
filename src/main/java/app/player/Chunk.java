package app.player;

/** A unit of media or key data to load. */
public abstract class Chunk {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final TrackFormat trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;

    /**
     * All fields are final and stored exactly as passed; no argument is checked, so nulls are
     * kept.
     */
    public Chunk(DataSource dataSource, DataSpec dataSpec, int type, TrackFormat trackFormat,
            int trackSelectionReason, Object trackSelectionData) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
    }
}
