package app.player;

import android.os.Build;

import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/** Shared helpers of the player internals: SDK level, array searches, CRC table, strings. */
public final class ViewConstants {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkVersion = SDK_INT;
    /** The default value of an int setting. */
    public static final int DEFAULT = 0;
    public static final byte[] EMPTY_BYTES = new byte[0];
    /** Name of the device property holding the maker's name. */
    public static final String PROPERTY_NAME = "manufacturer";

    /** CRC-32/MPEG-2 table (polynomial 0x04C11DB7, no reflection). */
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // The table index goes into the top 8 bits, then runs through 8 rounds of the
            // polynomial. For example, entry 1 ends as 0x04C11DB7.
            int crc = i << 24;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            crcTable[i] = crc;
        }
    }

    private ViewConstants() {
    }

    /** The named device property in lower case; only the maker's name is known. */
    public static String getProperty(String name) {
        // Any other name gives the empty string, never null. String.valueOf turns a null maker
        // into "null".
        return PROPERTY_NAME.equals(name) ? toLowerInvariant(String.valueOf(Build.MANUFACTURER)) : "";
    }

    /** Amazon's legacy devices report an unstable latency while output starts. */
    public static boolean needsLatencyStabilization() {
        // Exact, case-sensitive match on the maker's name.
        return "Amazon".equals(Build.MANUFACTURER);
    }

    /** Whether the encoding is linear PCM (8, 16, 16 big-endian, 24, 32 bit or float). */
    public static boolean isPcmEncoding(int encoding) {
        // 3, 2 and 4 are the platform's AudioFormat 8-bit, 16-bit and float PCM codes.
        return encoding == 3 || encoding == 2 || encoding == 0x10000000 || encoding == 0x20000000
                || encoding == 0x30000000 || encoding == 4;
    }

    public static String toLowerInvariant(String text) {
        // Locale.US keeps the result the same in every device locale (no Turkish dotless i); null
        // passes through.
        return text == null ? null : text.toLowerCase(Locale.US);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Index of the largest value below (or equal to, if inclusive) the key, or -1 (0 when
     * stayInBounds) if there is none. With equal values the first (inclusive) index is used.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return findSegment(Longs.asList(array), value, inclusive, stayInBounds);
    }

    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return findSegment(Ints.asList(array), value, inclusive, stayInBounds);
    }

    /** The floor search over a sorted list of values comparable to the key; the array forms use it. */
    public static <T extends Comparable<? super T>> int findSegment(
            List<? extends Comparable<? super T>> list, T value, boolean inclusive, boolean stayInBounds) {
        // The list must be sorted ascending, or the index has no meaning.
        int index = java.util.Collections.binarySearch(list, value);
        if (index < 0) {
            // A miss returns -(insertion point) - 1; this turns it into the index of the last
            // smaller value. For [10, 20, 30] and 25, -3 becomes 1.
            index = -(index + 2);
        } else {
            // The search may land on any of several equal values, so this steps back past all of
            // them. Inclusive then moves forward to the first match.
            while (--index >= 0 && list.get(index).compareTo(value) == 0) { }
            if (inclusive) {
                index++;
            }
        }
        // -1 (nothing below the key) is clamped to 0 when stayInBounds.
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Index of the smallest value above (or equal to, if inclusive) the key, or the array length
     * (length - 1 when stayInBounds) if there is none. With equal values the last (inclusive) index.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            // ~index is the insertion point: the first larger value, or the length when there is
            // none.
            index = ~index;
        } else {
            // Steps past every equal value; inclusive steps back to the last one.
            while (++index < array.length && array[index] == value) { }
            if (inclusive) {
                index--;
            }
        }
        // With an empty array and stayInBounds this still gives -1.
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** The floor search of the key, used where a seek table gives the entry to start from. */
    public static int binarySearch(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return binarySearchFloor(array, value, inclusive, stayInBounds);
    }
}
