package app.player;

/** A field of a date-time that can be read, set, added to and rounded. */
public abstract class TimeField {
    /**
     * Instants are passed by value, so add and set return the new instant instead of changing one.
     */
    public abstract long add(long instant, int value);

    public abstract long addDuration(long instant, long duration);

    public abstract int getYearOfEra(long instant);

    public abstract int getMinimumValue();

    public abstract int getMaximumValue();

    public abstract TimelineTime getZone();

    public abstract long roundFloor(long instant);

    public abstract long roundCeiling(long instant);

    public abstract long roundHalfFloor(long instant);

    public abstract long set(long instant, int value);
}
