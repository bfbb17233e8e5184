/*
 * Contract for loading items, optionally forced, and setting an observer.
 */
package app.player;

public interface ContentSource {

    AuthTask<AuthResultToken> loadItems(boolean force);

    void setListener(AuthStateObserver l);
}
