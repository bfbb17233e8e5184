package app.player;

/** A measurement flag read as its value, as a long, or as config. */
public interface ConfigHolder {
    Object getValue();

    /**
     * The same flag value, read as a long.
     */
    long getLongValue();

    Object config();
}
