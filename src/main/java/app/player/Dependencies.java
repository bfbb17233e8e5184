package app.player;

import java.util.concurrent.Executor;

/** What the crash reporter's core is built from. */
public class Dependencies {
    /**
     * Every part is given once at construction and never replaced. None is checked for null.
     */
    public final Executor executor;
    public final Settings settings;
    public final PositionListener storage;
    public final Logger logger;
    public final Analytics analytics;

    public Dependencies(Executor executor, Settings settings, PositionListener storage, Logger logger, Analytics analytics) {
        this.executor = executor;
        this.settings = settings;
        this.storage = storage;
        this.logger = logger;
        this.analytics = analytics;
    }
}
