package app.player;

/**
 * Wraps one value unchanged; of() does the same as the constructor.
 */
public final class SessionSnapshot {
    public final Object value;

    public SessionSnapshot(Object value) {
        this.value = value;
    }

    public static SessionSnapshot of(Object value) {
        return new SessionSnapshot(value);
    }
}
