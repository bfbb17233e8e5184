package app.player;

/** The id of the measured app, known once initialized. */
public class AppIdentity {
    public volatile String appId;

    /**
     * Throws until appId has been set.
     */
    public void checkInitialized() {
        if (appId == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
