package app.player;

public final class SessionHolder extends BaseStore<SessionConfig, SessionHolder> implements app.player.Configurable {

    public SessionHolder() {
        super(SessionConfig.v());
    }

    public SessionHolder(SessionOptions options) {
        super(SessionConfig.v());
    }

}
