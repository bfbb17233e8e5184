package app.player;

/** A subscription's id with its topic. */
public final class SubscriptionKey {
    public final String id;
    public final String topic;

    public SubscriptionKey(String id, String topic) {
        this.id = id;
        this.topic = topic;
    }

    /**
     * Only the id has a getter; the topic is read from its field.
     */
    public String getId() {
        return id;
    }
}
