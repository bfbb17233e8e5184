package app.player;

/** Constructor tag of the field accessors; never instantiated. */
public final class AccessorToken {
    /**
     * Private and empty: nothing outside this class can create one.
     */
    private AccessorToken() {
    }
}
