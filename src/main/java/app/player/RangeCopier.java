package app.player;

public interface RangeCopier {
    /**
     * Gives the length bytes of input that start at offset.
     */
    byte[] copyRange(byte[] input, int offset, int length);
}
