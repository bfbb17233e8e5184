package app.player;

/**
 * Told by ListenerNotifier about the registry's current instance.
 */
public interface Listener {
    /**
     * Receives whatever the registry currently holds as its instance.
     */
    void onUpdate(Object instance);
}
