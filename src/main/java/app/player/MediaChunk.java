package app.player;

/** A chunk of media samples: its index in the playlist and its end time. */
public abstract class MediaChunk extends Chunk {
    /**
     * -1 marks a chunk without a playlist index.
     */
    public final long chunkIndex;
    public final long endTimeUs;
    public boolean loadCompleted;

    public MediaChunk(DataSource dataSource, DataSpec dataSpec, TrackFormat trackFormat,
            long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, 0, null);
        this.endTimeUs = endTimeUs;
        this.chunkIndex = chunkIndex;
    }

    public long getNextChunkIndex() {
        // Unindexed chunks stay -1 rather than giving 0; e.g. index 5 gives 6.
        return chunkIndex != -1 ? chunkIndex + 1 : -1;
    }
}
