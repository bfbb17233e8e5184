package app.player;

/** A chunk whose data is loaded into a byte array. */
public abstract class BaseChunk extends Chunk {
    public byte[] buffer;

    public BaseChunk(DataSource dataSource, DataSpec dataSpec, int type, TrackFormat trackFormat,
            int trackSelectionReason, Object trackSelectionData, byte[] buffer) {
        super(dataSource, dataSpec, type, trackFormat, trackSelectionReason, trackSelectionData);
        // The array is kept, not copied, so the chunk loads into the caller's buffer.
        this.buffer = buffer;
    }
}
