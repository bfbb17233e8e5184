package app.player;

/** An HLS media chunk; nextChunkIndex is where loading goes on if this one did not complete. */
public class SegmentMediaChunk extends MediaChunk {
    public long nextChunkIndex;

    public SegmentMediaChunk(DataSource dataSource, DataSpec dataSpec, TrackFormat trackFormat,
            long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, endTimeUs, chunkIndex);
        // Starts equal to chunkIndex, so loading resumes at this chunk until it is advanced.
        this.nextChunkIndex = chunkIndex;
    }
}
