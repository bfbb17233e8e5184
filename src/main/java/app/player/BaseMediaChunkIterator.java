package app.player;

/** Iterates chunk indices fromIndex..toIndex (inclusive). */
public class BaseMediaChunkIterator implements MediaChunkIterator {
    public final long fromIndex;
    /**
     * Inclusive, so fromIndex equal to toIndex still covers one chunk.
     */
    public final long toIndex;

    public BaseMediaChunkIterator(long fromIndex, long toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
