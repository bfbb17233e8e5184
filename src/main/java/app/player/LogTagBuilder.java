package app.player;

/** Starts the text of a log or toString line. */
public final class LogTagBuilder {
    private LogTagBuilder() {
    }

    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }
}
