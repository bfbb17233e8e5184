package app.player;

/**
 * Called with one message, typed only as Object.
 */
public interface MessageCallback {
    void onMessage(Object o);
}
