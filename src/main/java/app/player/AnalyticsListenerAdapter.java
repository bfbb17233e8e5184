package app.player;

/** Config listener that hands activated config on to the analytics subscription. */
public class AnalyticsListenerAdapter {
    /**
     * Set once; activated config is passed on through it.
     */
    public final AnalyticsSubscriber subscriber;

    public AnalyticsListenerAdapter(AnalyticsSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
