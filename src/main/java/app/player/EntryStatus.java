package app.player;

/** State of a key in a key set. */
public enum EntryStatus {
    /**
     * Order matters only where ordinal() is used; the names are the states.
     */
    ENABLED,
    DISABLED,
    DESTROYED
}
