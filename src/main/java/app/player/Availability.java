package app.player;

/** Whether a feature is available, and the value it resolves to. */
public interface Availability {
    boolean isAvailable();

    /**
     * Returns Object, so callers cast it to the type they expect.
     */
    Object resolve();
}
