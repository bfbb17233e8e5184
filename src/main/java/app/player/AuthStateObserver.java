package app.player;

/** Told each time the signed-in user's ID token changes (null when signed out). */
public interface AuthStateObserver {
    /**
     * Called by AuthStateNotifier before the auth's ID-token listeners.
     */
    void onTokenChanged(ErrorState state);
}
