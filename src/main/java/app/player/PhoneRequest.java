package app.player;

/** A request to subscribe to a topic, with its options and the callback of its task. */
public final class PhoneRequest {
    public final SubscriptionKey subscription;
    public final String topic;
    public final Object options;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public ObserverCallback<?> callback;

    public PhoneRequest(SubscriptionKey subscription, String topic, Object options) {
        this.subscription = subscription;
        this.topic = topic;
        this.options = options;
    }
}
