/*
 * A red node of an immutable red-black tree. Its colour is fixed, and replace returns a new red
 * node instead of changing this one.
 */
package app.player;

public class RedNode<K, V> extends TreeNode<K, V> {
    @Override
    public boolean isRed() {
        return true;
    }

    @Override
    public ImmutableTree.Color getColor() {
        return ImmutableTree.Color.RED;
    }

    @Override
    public TreeNode<K, V> replace(K key, V value, ImmutableTree<K, V> left, ImmutableTree<K, V> right) {
        // Each null argument keeps this node's current value, so replace(null, v, null, null)
        // copies the node with only the value changed. A null key, value or child therefore cannot
        // be set through replace.
        return new RedNode(key != null ? key : this.key, value != null ? value : this.value, left != null ? left : this.left, right != null ? right : this.right);
    }

    @Override
    public int size() {
        // Counts recursively: both subtrees plus this node. This visits every node below it.
        return this.left.size() + 1 + this.right.size();
    }

    public RedNode(K key, V value) {
        super(key, value, EmptyTree.INSTANCE, EmptyTree.INSTANCE);
    }

    public RedNode(K key, V value, ImmutableTree<K, V> left, ImmutableTree<K, V> right) {
        super(key, value, left, right);
    }
}
