package app.player;

public final class EmptyLists {
    /** The shared empty list field, frozen. */
    public static final ProtoList<Object> EMPTY = new ProtoList<>();

    static {
        // Frozen during class initialization, before any caller can reach it.
        EMPTY.makeImmutable();
    }
}
