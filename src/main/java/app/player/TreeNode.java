package app.player;

/** A non-empty node of the red-black tree: its entry, its two subtrees and its color. */
public abstract class TreeNode<K, V> implements ImmutableTree<K, V> {
    public final K key;
    public final V value;
    public final ImmutableTree<K, V> left;
    public final ImmutableTree<K, V> right;

    public TreeNode(K key, V value, ImmutableTree<K, V> left, ImmutableTree<K, V> right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
    }

    public abstract ImmutableTree.Color getColor();

    /** A node of the same color; each null argument keeps this node's part. */
    public abstract TreeNode<K, V> replace(K key, V value, ImmutableTree<K, V> left, ImmutableTree<K, V> right);

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public ImmutableTree<K, V> left() {
        return left;
    }

    @Override
    public ImmutableTree<K, V> right() {
        return right;
    }

    /** This node's entry and subtrees in the given color. */
    public TreeNode<K, V> recolor(ImmutableTree.Color color, ImmutableTree<K, V> newLeft, ImmutableTree<K, V> newRight) {
        return color == ImmutableTree.Color.RED
                ? new RedNode<>(key, value, newLeft, newRight)
                : new BlackNode<>(key, value, newLeft, newRight);
    }

    @Override
    public ImmutableTree<K, V> insert(K newKey, V newValue) {
        int order = compare(newKey, key);
        TreeNode<K, V> node;
        if (order < 0) {
            // Nodes are never changed. Each insert copies the path down to the entry and shares
            // the untouched subtrees.
            node = replace(null, null, left.insert(newKey, newValue), null);
        } else if (order == 0) {
            // An equal key replaces the entry and keeps both subtrees, so the size does not grow.
            node = replace(newKey, newValue, null, null);
        } else {
            node = replace(null, null, null, right.insert(newKey, newValue));
        }
        return node.fixUp();
    }

    private TreeNode<K, V> fixUp() {
        TreeNode<K, V> node = this;
        // Keeps red links on the left: a red right child under a non-red left one is rotated left,
        // and the new top takes the old top's color.
        if (node.right.isRed() && !node.left.isRed()) {
            TreeNode<K, V> pivot = (TreeNode<K, V>) node.right;
            node = pivot.recolor(node.getColor(), node.recolor(ImmutableTree.Color.RED, node.left, pivot.left), pivot.right);
        }
        // Two reds in a row on the left are rotated right, which leaves one node with two red
        // children.
        if (node.left.isRed() && node.left.left().isRed()) {
            TreeNode<K, V> pivot = (TreeNode<K, V>) node.left;
            node = pivot.recolor(node.getColor(), pivot.left, node.recolor(ImmutableTree.Color.RED, pivot.right, node.right));
        }
        // Two red children are split by flipping all three colors, which passes the red up to the
        // parent.
        if (node.left.isRed() && node.right.isRed()) {
            TreeNode<K, V> l = (TreeNode<K, V>) node.left;
            TreeNode<K, V> r = (TreeNode<K, V>) node.right;
            node = node.recolor(node.isRed() ? ImmutableTree.Color.BLACK : ImmutableTree.Color.RED,
                    l.recolor(l.isRed() ? ImmutableTree.Color.BLACK : ImmutableTree.Color.RED, l.left, l.right),
                    r.recolor(r.isRed() ? ImmutableTree.Color.BLACK : ImmutableTree.Color.RED, r.left, r.right));
        }
        return node;
    }

    @Override
    public V get(K wanted) {
        int order = compare(wanted, key);
        return order == 0 ? value : (order < 0 ? left : right).get(wanted);
    }

    @SuppressWarnings("unchecked")
    private static <K> int compare(K a, K b) {
        return ((Comparable<K>) a).compareTo(b);
    }

    @Override
    public void forEachChild(ChildVisitor<K, V> visitor) {
        // In-order walk, so entries are visited in ascending key order.
        left.forEachChild(visitor);
        visitor.accept(key, value);
        right.forEachChild(visitor);
    }
}
