package app.player;

/** Walks the media chunks that follow a position in a playlist. */
public interface MediaChunkIterator {
    /**
     * One shared iterator with nothing to walk.
     */
    MediaChunkIterator EMPTY = new MediaChunkIterator() {
    };
}
