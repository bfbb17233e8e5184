package app.player;

public final class StringBuilders {
    /** A builder that starts with the text. */
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
