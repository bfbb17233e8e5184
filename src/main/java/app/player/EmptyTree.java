package app.player;

/** The empty red-black tree: black, with no entries. */
public final class EmptyTree<K, V> implements ImmutableTree<K, V> {
    @SuppressWarnings("rawtypes")
    public static final EmptyTree INSTANCE = new EmptyTree();

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public ImmutableTree<K, V> left() {
        // Both children are the tree itself, so walking down stops at this sentinel.
        return this;
    }

    @Override
    public ImmutableTree<K, V> right() {
        return this;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public ImmutableTree<K, V> insert(K key, V value) {
        // A new entry always starts as a red node.
        return new RedNode<>(key, value);
    }

    @Override
    public V get(K key) {
        // Null for any key, since there are no entries.
        return null;
    }

    @Override
    public void forEachChild(ChildVisitor<K, V> visitor) {
    }
}
