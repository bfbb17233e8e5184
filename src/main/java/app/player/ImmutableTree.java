package app.player;

/**
 * A node of an immutable left-leaning red-black tree, in the keys' natural order; the empty tree is
 * EmptyTree.
 */
public interface ImmutableTree<K, V> {

    enum Color {
        RED,
        BLACK
    }

    /** Visits one entry of a tree. */
    interface ChildVisitor<K, V> {
        /**
         * Called with one key and its value.
         */
        void accept(K key, V value);
    }

    boolean isEmpty();

    boolean isRed();

    ImmutableTree<K, V> left();

    ImmutableTree<K, V> right();

    int size();

    /** The tree with the entry added, or its value replaced. */
    ImmutableTree<K, V> insert(K key, V value);

    /** The value under key, or null. */
    V get(K key);

    /** Visits every entry in key order. */
    void forEachChild(ChildVisitor<K, V> visitor);
}
