package app.player;

public final class SessionState {
    public final Object value;

    public SessionState(Object value) {
        this.value = value;
    }

    public static SessionState of(Object value) {
        return new SessionState(value);
    }
}
