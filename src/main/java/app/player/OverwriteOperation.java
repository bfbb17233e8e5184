package app.player;

/** Puts data at a path. */
public class OverwriteOperation extends Operation {
    public final CompoundWrite snapshot;

    public OverwriteOperation(OperationSource source, Path path, CompoundWrite snapshot) {
        super(source, path);
        this.snapshot = snapshot;
    }

    @Override
    public Operation getChild(ChildKey key) {
        // At this operation's own path, each child gets only the part of the snapshot under its
        // key.
        if (path.isEmpty()) {
            return new OverwriteOperation(source, Path.EMPTY, snapshot.childCompoundWrite(key));
        }
        // Only the child on the way down the path keeps the operation; any other key gets null.
        return key.equals(path.getFront()) ? new OverwriteOperation(source, path.popFront(), snapshot) : null;
    }
}
