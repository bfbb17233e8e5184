package app.player;

/** Seeks within an Ogg stream by granule position. */
public interface SeekMap {
    SeekableSource getSeekPoints();

    /**
     * Target is a granule position, not microseconds or a byte offset.
     */
    void seekTo(long granulePosition);

    /** A pending position to read from, encoded as -(granule + 2), or -1 if there is none. */
    long readGranulePosition(ExtractorInput input);
}
