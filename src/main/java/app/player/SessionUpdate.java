package app.player;

public class SessionUpdate {
    public final DataSource source;
    public final Object previous;
    public final SessionState state;

    public SessionUpdate(DataSource source, Object previous, SessionState state) {
        this.source = source;
        this.previous = previous;
        this.state = state;
    }
}
