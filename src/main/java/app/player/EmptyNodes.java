package app.player;

/** The empty set of extra children a calculation may be given. */
public final class EmptyNodes {
    /**
     * The only instance, so it can be compared by identity.
     */
    public static final EmptyNodes EMPTY = new EmptyNodes();

    private EmptyNodes() {
    }
}
