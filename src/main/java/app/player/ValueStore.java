package app.player;

/** A measurement flag read through getDefault(). */
public interface ValueStore {
    /**
     * Returns the flag's default value; its type is not fixed here.
     */
    Object getDefault();
}
