package app.player;

/** Reads an instant in milliseconds from an object. */
public interface InstantConverter {
    Class<?> getJavaType();

    /**
     * Returns milliseconds from 1970-01-01T00:00Z for the object, in the given chronology.
     */
    long toPrimitive(Object object, Chronology chronology);
}
