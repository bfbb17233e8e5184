package app.player;

/** A measurement flag read through value(). */
public interface ConfigFlags {
    /**
     * The current value of the flag this holder was made for.
     */
    Object value();
}
