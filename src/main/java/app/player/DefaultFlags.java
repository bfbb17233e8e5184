package app.player;

/** A measurement flag read through value(). */
public interface DefaultFlags {
    /**
     * Returns Object, so callers cast it to the flag's type.
     */
    Object value();
}
