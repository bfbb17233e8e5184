package app.player;

public final class Preconditions {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private Preconditions() {
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The number as a double, in the 16 hex digits of its bits. */
    public static String formatNumber(long value) {
        // The long becomes a double first, so large values lose precision. The digits are that
        // double's bits: for example, 1 gives 3ff0000000000000.
        long bits = Double.doubleToLongBits((double) value);
        char[] digits = new char[16];
        // Fills from the last digit, four bits at a time. The unsigned shift keeps the sign bit
        // from filling back in.
        for (int i = 15; i >= 0; i--) {
            digits[i] = CHAR_TABLE[(int) (bits & 0xf)];
            bits >>>= 4;
        }
        return new String(digits);
    }
}
