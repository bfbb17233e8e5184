package app.player;

public final class SessionConfig extends ProtoBase<SessionConfig, SessionHolder> {
    /**
     * The single shared default, handed out for every GET_DEFAULT_INSTANCE request.
     */
    private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();

    static {
        // Registered once, when the class loads, before getDefaultInstance can return it.
        ProtoBase.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }

    public static SessionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Only these three requests are answered; every other method code returns null.
        return method == NEW_MUTABLE_INSTANCE ? new SessionConfig() : method == NEW_BUILDER ? new SessionHolder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
}
