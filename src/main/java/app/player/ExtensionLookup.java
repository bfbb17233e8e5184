package app.player;

/** Registry of message extensions; the messages here have none. */
public final class ExtensionLookup {
    /**
     * A single shared instance; getEmpty always returns this same object.
     */
    public static final ExtensionLookup EMPTY = new ExtensionLookup();

    public static ExtensionLookup getEmpty() {
        return EMPTY;
    }
}
