package app.player;

public final class ZigZag {

  /** Decodes a ZigZag-encoded 64-bit value. */
  public static long decodeZigZag(long value) {
    // Undoes the mapping of 0, -1, 1, -2 to 0, 1, 2, 3; for example 3 becomes 1 ^ -1 = -2, and 4
    // becomes 2.
    return (value >>> 1) ^ -(value & 1);
  }

  /** Decodes a ZigZag-encoded 32-bit value. */
  public static int decodeZigZag(int value) {
    // The unsigned shift keeps the sign bit out, so the low bit alone picks the sign.
    return (value >>> 1) ^ -(value & 1);
  }
}
