package app.player;

/** The value the config initializer reads. */
public final class SharedDefaults {
    /**
     * Points at ConfigKeys.KEYS and is set once, when the class loads.
     */
    public static final Object value = ConfigKeys.KEYS;

    private SharedDefaults() {
    }
}
