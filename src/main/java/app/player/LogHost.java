package app.player;

/** The host of the database's logging. */
public final class LogHost {
    /**
     * No instances; the class only holds the level enum.
     */
    private LogHost() {
    }

    public enum Level {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}
