package app.player;

/** A change to apply at a path, from a source. */
public abstract class Operation {
    /**
     * Source and path never change after construction.
     */
    public final OperationSource source;
    public final Path path;

    public Operation(OperationSource source, Path path) {
        this.source = source;
        this.path = path;
    }

    /** The part of this change that falls under the child key, or null when none does. */
    public abstract Operation getChild(ChildKey key);
}
