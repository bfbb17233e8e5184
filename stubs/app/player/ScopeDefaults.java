package app.player;

/** STAND-IN for Firebase Realtime Database's default query parameters (not served). */
public final class ScopeDefaults {
    public static final ScopeDefaults INSTANCE = new ScopeDefaults();

    private ScopeDefaults() {
    }
}
