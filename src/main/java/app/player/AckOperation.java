package app.player;

/** The server's acknowledgement of a user write, marking the paths it affected. */
public class AckOperation extends Operation {
    public final PathTree<Boolean> affectedTree;
    public final boolean revert;

    public AckOperation(Path path, PathTree<Boolean> affectedTree, boolean revert) {
        super(OperationSource.userSource, path);
        this.affectedTree = affectedTree;
        this.revert = revert;
    }

    /**
     * While the path is not empty, only the child on that path is affected. At the end of the
     * path, a value on the tree covers the whole subtree.
     */
    @Override
    public Operation getChild(ChildKey key) {
        if (!path.isEmpty()) {
            return key.equals(path.getFront()) ? new AckOperation(path.popFront(), affectedTree, revert) : null;
        }
        if (affectedTree.value != null) {
            return this;
        }
        // Otherwise, descend into the affected tree.
        return new AckOperation(Path.EMPTY, affectedTree.child(key), revert);
    }
}
