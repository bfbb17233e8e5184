package app.player;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable run of bytes, as held in a bytes or string field. */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    private final byte[] bytes;

    /**
     * Keeps the array without copying; every factory passes a fresh array, which is what keeps the
     * block immutable.
     */
    private ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteBlock fromUtf8(String text) {
        return new ByteBlock(text.getBytes(StandardCharsets.UTF_8));
    }

    public static ByteBlock fromBytes(byte[] bytes, int offset, int length) {
        // Copies the range, so later writes to the caller's array never reach the block.
        return new ByteBlock(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static ByteBlock copyFrom(byte[] bytes) {
        return fromBytes(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        // Cloned so callers cannot change the bytes the block holds.
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteBlock && Arrays.equals(bytes, ((ByteBlock) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
