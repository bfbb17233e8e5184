package app.player;

public final class AppSessionState extends ProtoBase<AppSessionState, AppSession> {
    private static final AppSessionState DEFAULT_INSTANCE = new AppSessionState();

    static {
        // Registered when the class loads, so the default instance can be found by class.
        ProtoBase.registerDefaultInstance(AppSessionState.class, DEFAULT_INSTANCE);
    }

    public static AppSessionState defaultState() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Method codes other than these three return null.
        return method == NEW_MUTABLE_INSTANCE ? new AppSessionState() : method == NEW_BUILDER ? new AppSession() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
}
