package app.player;

/** The process-wide analytics connector. */
public class AnalyticsImpl {
    /**
     * Volatile, so an instance set on one thread is seen by the others; null until set.
     */
    public static volatile AnalyticsImpl instance;

    public final Analytics analytics;

    public AnalyticsImpl(Analytics analytics) {
        this.analytics = analytics;
    }
}
