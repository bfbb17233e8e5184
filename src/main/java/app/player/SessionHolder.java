/*
 * Builder seeded with SessionConfig's default instance; the ModeSwitchMap constructor ignores its
 * argument.
 */
package app.player;

public final class SessionHolder extends ProtoBase.BaseBuilder<SessionConfig, SessionHolder> implements SessionListener {

    public SessionHolder() {
        super(SessionConfig.getDefaultInstance());
    }

    public SessionHolder(ModeSwitchMap options) {
        super(SessionConfig.getDefaultInstance());
    }

}
