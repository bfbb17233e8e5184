package app.player;

/** Stand-in for the analytics side's data-collection listener: the analytics service is not rebuilt. */
public final class DefaultEventListener implements EventPublisher.Handler {
    /**
     * One shared instance. Every event passed to it is dropped.
     */
    public static final DefaultEventListener instance = new DefaultEventListener();

    @Override
    public void handle(Object event) {
    }
}
