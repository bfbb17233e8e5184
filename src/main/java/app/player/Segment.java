package app.player;

/** A piece of a buffer: 8192 bytes, the readable range pos..limit, and links to its neighbours. */
public final class Segment {
    public static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos;
    /**
     * Readable bytes are data[pos, limit); pos equal to limit means nothing is left to read.
     */
    public int limit;
    /** True when other segments share data, so it may not be reused. */
    public boolean shared;
    public Segment next;
    public Segment prev;
}
