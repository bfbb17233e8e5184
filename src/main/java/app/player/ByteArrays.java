package app.player;

public final class ByteArrays {
    /**
     * Returns a copy, so writing to the array leaves the block unchanged.
     */
    public static byte[] toByteArray(ByteBlock bytes) {
        return bytes.toByteArray();
    }
}
