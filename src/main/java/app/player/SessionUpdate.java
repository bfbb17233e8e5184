package app.player;

/**
 * One change from a source: the previous value and the new snapshot.
 */
public class SessionUpdate {
    public final SessionSource source;
    public final Object previous;
    public final SessionSnapshot state;

    public SessionUpdate(SessionSource source, Object previous, SessionSnapshot state) {
        this.source = source;
        this.previous = previous;
        this.state = state;
    }
}
