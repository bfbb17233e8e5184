/*
 * Tests for the bytes 0, 0, 0, 1 at an offset.
 */
package app.player;

public final class StartCodeUtil {
  public static final byte[] START_CODE = {0, 0, 0, 1};

  public static boolean hasStartCodeAt(byte[] data, int position) {
    int startCodeLength = START_CODE.length;
    // More than four bytes must follow: length 8 at position 4 leaves 4 and returns false.
    if (data.length - position <= startCodeLength) {
      return false;
    }
    for (int i = 0; i < startCodeLength; i++) {
      if (data[position + i] != START_CODE[i]) {
        return false;
      }
    }
    return true;
  }
}
