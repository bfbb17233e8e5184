package app.player;

/** A measurement flag read through create(). */
public interface ServiceProvider {
    /**
     * Returns the flag's current value untyped; this interface fixes no type for it.
     */
    Object create();
}
