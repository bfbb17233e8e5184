package app.player;

/**
 * STAND-IN for Firebase Realtime Database's entry point (not served): one per process, with its
 * config and info, and the session RegistrationResultCallback makes on first use. Nothing is
 * stored or sent.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    public final Object info = "default";
    public final Object config = new Object();
    public Object session;

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
