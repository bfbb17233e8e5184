package app.player;

// Copies a range of bytes into a new byte array.
public final class ByteCopier implements RangeCopier {
  /**
   * An out-of-range offset or length throws, and a length of zero returns an empty array.
   */
  @Override public final byte[] copyRange(byte[] input, int offset, int length) {
    byte[] result = new byte[length];
    System.arraycopy(input, offset, result, 0, length);
    return result;
  }
}
