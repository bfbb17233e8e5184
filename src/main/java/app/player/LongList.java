/*
 * Stores long values in a growable array that starts with 32 slots and doubles each time it fills.
 */
package app.player;

import java.util.Arrays;

public final class LongList {

  public long[] values = new long[32];
  public int size;

  public void add(long value) {
    if (size == values.length) {
      values = Arrays.copyOf(values, size * 2);
    }
    values[size++] = value;
  }

  public long get(int index) {
    // Bounds are checked against size, not the array length, so slots past size are never
    // returned.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
    }
    return values[index];
  }
}
