package app.player;

/** Subscription of remote config to the analytics hub. */
public class AnalyticsSubscriber {
    /**
     * The hub this subscription listens to, fixed at construction.
     */
    public final AnalyticsHub hub;

    public AnalyticsSubscriber(AnalyticsHub hub) {
        this.hub = hub;
    }
}
