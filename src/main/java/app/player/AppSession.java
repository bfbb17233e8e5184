package app.player;

/**
 * Session binder whose state always starts from AppSessionState.defaultState().
 */
public final class AppSession extends ProtoBase.BaseBuilder<AppSessionState, AppSession> implements SessionListener {
    public AppSession() {
        super(AppSessionState.defaultState());
    }

    // The options argument is ignored; both constructors start from the default state.
    public AppSession(ModeSwitchMap options) {
        super(AppSessionState.defaultState());
    }
}
