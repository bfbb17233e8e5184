package app.player;

/** A black node of the red-black tree. */
public class BlackNode<K, V> extends TreeNode<K, V> {
    public BlackNode(K key, V value, ImmutableTree<K, V> left, ImmutableTree<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public ImmutableTree.Color getColor() {
        return ImmutableTree.Color.BLACK;
    }

    @Override
    public TreeNode<K, V> replace(K key, V value, ImmutableTree<K, V> left, ImmutableTree<K, V> right) {
        // A null argument keeps the current key, value or child, so callers pass only what
        // changes.
        return new BlackNode<>(key != null ? key : this.key, value != null ? value : this.value,
                left != null ? left : this.left, right != null ? right : this.right);
    }

    @Override
    public int size() {
        // Counts both subtrees again on every call.
        return left.size() + 1 + right.size();
    }
}
