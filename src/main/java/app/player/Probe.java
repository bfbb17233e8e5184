package app.player;

/** The availability flag set: its flag keeps its default value. */
public final class Probe implements Availability {
    @Override
    public boolean isAvailable() {
        // The value from get(null) is cast to Boolean, and resolve gives the same value.
        return (Boolean) ConfigKeys.FLAG.get(null);
    }

    @Override
    public Object resolve() {
        return isAvailable();
    }
}
