package app.player;

/** A buffer with flags: 4 marks the end of the stream, 0x80000000 decode-only. */
public abstract class BufferBase {
    public int flags;

    public void clear() {
        flags = 0;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public final boolean isDecodeOnly() {
        // The sign bit, so any negative flags value counts as decode-only.
        return (flags & 0x80000000) != 0;
    }
}
