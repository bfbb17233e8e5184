package app.player;

/** The database's settings: the logger its parts log to. */
public class SyncConfig {
    /**
     * Held as given; nothing here checks it for null.
     */
    public final EventLogger loggerFactory;

    public SyncConfig(EventLogger loggerFactory) {
        this.loggerFactory = loggerFactory;
    }
}
