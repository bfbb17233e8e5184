package app.player;

/** Takes two values: a remote call gets the service client and the response to complete. */
public interface PairConsumer {
    /**
     * The order is fixed: the service client comes first, the response to complete second.
     */
    void accept(Object first, Object second);
}
