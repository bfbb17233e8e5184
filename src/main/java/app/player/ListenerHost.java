package app.player;

/**
 * Owner of a listener registry; ListenerNotifier tells the registry's listeners about its instance.
 * ShutdownTask releases its controller.
 */
public class ListenerHost {
    /**
     * Created with the host and never replaced, since the field is final.
     */
    public final ListenerRegistry registry = new ListenerRegistry();
    /**
     * Stays null until something assigns it.
     */
    public Releasable controller;
}
