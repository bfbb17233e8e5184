package app.player;

/** A measurement flag read as a long. */
public interface LongValueHolder {
    /**
     * The flag's value as a long.
     */
    long longValue();
}
