package app.player;

/** Certificate bytes, read through getBytes. */
public abstract class ByteData {
    public ByteData(byte[] bytes) {
    }

    /**
     * Subclasses decide where the bytes come from; this class stores none.
     */
    public abstract byte[] getBytes();
}
