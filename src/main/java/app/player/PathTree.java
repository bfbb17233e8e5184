package app.player;

/**
 * An immutable tree holding at most one value at each path, its children sorted by key.
 */
public final class PathTree<T> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final PathTree EMPTY = new PathTree(null, EmptyTree.INSTANCE);

    public final T value;
    public final ImmutableTree<ChildKey, PathTree<T>> children;

    public PathTree(T value, ImmutableTree<ChildKey, PathTree<T>> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    /** The subtree under the key; EMPTY when there is none. */
    @SuppressWarnings("unchecked")
    public PathTree<T> child(ChildKey key) {
        PathTree<T> child = children.get(key);
        // Returns the shared EMPTY, so callers never get null.
        return child == null ? EMPTY : child;
    }

    /** This tree with the value put at the path, the subtrees below it kept. */
    public PathTree<T> set(Path path, T newValue) {
        if (path.isEmpty()) {
            // At the end of the path only the value changes; the children are kept.
            return new PathTree<>(newValue, children);
        }
        ChildKey front = path.getFront();
        // Only the nodes along the path are rebuilt; other subtrees are shared.
        ImmutableTree<ChildKey, PathTree<T>> added = children.insert(front, child(front).set(path.popFront(), newValue));
        // A red root is recolored black, keeping the red-black rule that the root is black.
        if (added.isRed()) {
            TreeNode<ChildKey, PathTree<T>> root = (TreeNode<ChildKey, PathTree<T>>) added;
            added = root.recolor(ImmutableTree.Color.BLACK, root.left, root.right);
        }
        return new PathTree<>(value, added);
    }
}
