package app.player;

/** Reads a duration from an object. */
public interface DurationConverter {
    /**
     * The Java type of the objects this converter reads.
     */
    Class<?> getJavaType();
}
