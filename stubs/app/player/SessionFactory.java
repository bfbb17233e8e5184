package app.player;

/** STAND-IN for Firebase Realtime Database's session maker (not served): the session is its info and config. */
public final class SessionFactory {
    private SessionFactory() {
    }

    public static Object create(Object info, Object config, SessionManager manager) {
        return new Object[]{info, config};
    }
}
