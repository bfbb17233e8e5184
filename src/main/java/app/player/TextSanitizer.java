package app.player;

/**
 * Keeps notification texts within the length the platform accepts.
 */
public final class TextSanitizer {
    /** Longest text kept: 5 × 1024 characters. */
    public static final int MAX_LENGTH = 5 * 1024;

    private TextSanitizer() {
    }

    /** Returns the text cut to MAX_LENGTH characters; null stays null. */
    public static CharSequence sanitize(CharSequence text) {
        // A text of exactly MAX_LENGTH, that is 5120 characters, comes back as the same object.
        if (text == null || text.length() <= MAX_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_LENGTH);
    }
}
