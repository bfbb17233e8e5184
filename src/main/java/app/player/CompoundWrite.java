package app.player;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * An immutable tree of written data: a leaf value, or children by key. Writes put a tree at a
 * path, replacing what was there.
 */
public class CompoundWrite {
    public static final CompoundWrite EMPTY = new CompoundWrite(null, new TreeMap<>());

    public final Object leaf;
    public final SortedMap<ChildKey, CompoundWrite> children;

    public CompoundWrite(Object leaf, SortedMap<ChildKey, CompoundWrite> children) {
        this.leaf = leaf;
        // The caller's map is wrapped, not copied, so callers must not change it afterwards.
        this.children = Collections.unmodifiableSortedMap(children);
    }

    /** The tree of a plain value: a map becomes children, anything else a leaf; null is empty. */
    public static CompoundWrite of(Object value) {
        if (!(value instanceof Map)) {
            // Non-map values, lists included, become leaves.
            return value == null ? EMPTY : new CompoundWrite(value, new TreeMap<>());
        }
        CompoundWrite tree = EMPTY;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            // Keys go through String.valueOf, so 1 and "1" land on the same child and the later
            // entry wins. Null values add nothing.
            tree = tree.addWrite(Path.EMPTY.child(new ChildKey(String.valueOf(entry.getKey()))), of(entry.getValue()));
        }
        return tree;
    }

    public boolean isEmpty() {
        return leaf == null && children.isEmpty();
    }

    /** The plain value: the leaf, or a map of the children's values; null when empty. */
    public Object getValue() {
        // A node holding a leaf returns it even if it also has children.
        if (leaf != null || children.isEmpty()) {
            return leaf;
        }
        // Children are kept sorted, so the map lists keys in ChildKey order.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, CompoundWrite> entry : children.entrySet()) {
            map.put(entry.getKey().name, entry.getValue().getValue());
        }
        return map;
    }

    public CompoundWrite childCompoundWrite(ChildKey key) {
        CompoundWrite child = children.get(key);
        return child == null ? EMPTY : child;
    }

    public CompoundWrite getChild(Path path) {
        CompoundWrite node = this;
        for (ChildKey key : path.keys) {
            node = node.childCompoundWrite(key);
        }
        return node;
    }

    /** This tree with data put at the path. */
    public CompoundWrite addWrite(Path path, CompoundWrite data) {
        // An empty path replaces the whole tree, discarding this node's leaf and children.
        if (path.isEmpty()) {
            return data;
        }
        ChildKey front = path.getFront();
        TreeMap<ChildKey, CompoundWrite> copy = new TreeMap<>(children);
        CompoundWrite child = childCompoundWrite(front).addWrite(path.popFront(), data);
        // Empty subtrees are pruned, so removing a node's last child removes the node too.
        if (child.isEmpty()) {
            copy.remove(front);
        } else {
            copy.put(front, child);
        }
        // The new node drops any leaf here, so writing below a leaf replaces it with children.
        return new CompoundWrite(null, copy);
    }

    /** This tree without what lies at the path. */
    public CompoundWrite removeWrite(Path path) {
        return addWrite(path, EMPTY);
    }

    public void validatePath(Path path) {
        if (path == null) {
            throw new NullPointerException("path");
        }
    }
}
