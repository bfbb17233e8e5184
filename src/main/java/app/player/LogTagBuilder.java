package app.player;

/**
 * Starts a log message.
 */
public final class LogTagBuilder {
    private LogTagBuilder() {
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }
}
