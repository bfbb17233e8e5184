package app.player;

/**
 * Owner of a listener registry; ListenerNotifier tells the registry's listeners about its instance.
 */
public class ListenerHost {
    public final ListenerRegistry registry = new ListenerRegistry();
}
