package app.player;

/**
 * Session binder whose state always starts from AppSessionState.defaultState().
 */
public final class AppSession extends BaseBinder<AppSessionState, AppSession> implements SessionListener {
    public AppSession() {
        super(AppSessionState.defaultState());
    }

    // The options argument is ignored; both constructors start from the default state.
    public AppSession(SessionOptions options) {
        super(AppSessionState.defaultState());
    }
}
