package app.player;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the tree with an explicit stack. Each call to next returns a new SimpleEntry holding the
 * popped node's key and value.
 */
public class TreeEntryIterator<K, V> implements Iterator {

    public final boolean isReverse;
    public final ArrayDeque<TreeNode<K, V>> pathStack;


    /**
     * Once the stack is empty this throws NoSuchElementException, the same condition under which
     * hasNext returns false.
     */
    public Object next() {
        try {
            TreeNode<K, V> node = pathStack.pop();
            AbstractMap.SimpleEntry<K, V> entry = new AbstractMap.SimpleEntry<>(node.key, node.value);

            // The next entries are in the subtree on the far side of the popped node: push it and
            // its near edge.
            if (isReverse) {
                ImmutableTree<K, V> left = node.left;
                while (!left.isEmpty()) {
                    // Every non-empty subtree is treated as a TreeNode; a non-empty tree of
                    // another type fails this cast.
                    pathStack.push((TreeNode<K, V>) left);
                    left = left.right();
                }
            } else {
                ImmutableTree<K, V> right = node.right;
                while (!right.isEmpty()) {
                    pathStack.push((TreeNode<K, V>) right);
                    right = right.left();
                }
            }

            return entry;
        } catch (EmptyStackException e) {
            throw new NoSuchElementException();
        }
    }

    /**
     * Pushes the root, then each node down its left edge, or its right edge when reversed, so the
     * first next returns the last node on that edge. With a start key, nodes before it in iteration
     * order are skipped and the walk stops at a node equal to it. An empty root leaves the stack empty.
     */
    public TreeEntryIterator(ImmutableTree<K, V> node, K startKey, Comparator<K> comparator, boolean isReverse) {
        this.pathStack = new ArrayDeque<>();
        this.isReverse = isReverse;

        while (true) {
            if (!node.isEmpty()) {
                TreeNode<K, V> treeNode = (TreeNode<K, V>) node;
                int cmp = 1;
                if (startKey != null) {
                    cmp = isReverse ? comparator.compare(startKey, treeNode.key) : comparator.compare(treeNode.key, startKey);
                }
                if (cmp < 0) {
                    node = isReverse ? node.left() : node.right();
                    continue;
                }
                this.pathStack.push(treeNode);
                if (cmp == 0) {
                    return;
                }
                node = isReverse ? node.right() : node.left();
                continue;
            }

            return;
        }
    }

    public boolean hasNext() {
        return this.pathStack.size() > 0;
    }

    public void remove() {
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}
