package app.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable database path: a list of child keys from the root. */
public final class Path {
    public static final Path EMPTY = new Path(Collections.<ChildKey>emptyList());

    public final List<ChildKey> keys;

    public Path(List<ChildKey> keys) {
        // Copied, so later changes to the caller's list never show in the path.
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    /** A path from its slash-separated text, e.g. "a/b". */
    public static Path of(String text) {
        List<ChildKey> keys = new ArrayList<>();
        // Empty parts are dropped: "/a//b/" and "a/b" give the same two keys.
        for (String part : text.split("/")) {
            if (!part.isEmpty()) {
                keys.add(new ChildKey(part));
            }
        }
        return new Path(keys);
    }

    /** Throws unless child lies within (or is) parent. */
    public static void assertValid(Path child, Path parent) {
        // Passes when either path contains the other, e.g. /a with /a/b in either order; /a with
        // /b throws.
        if (!parent.contains(child) && !child.contains(parent)) {
            throw new IllegalStateException("Path " + child + " is not related to " + parent);
        }
    }

    /** The keys that lead from the path from to the path to, which lies within it. */
    public static Path getRelative(Path from, Path to) {
        // from must be a prefix of to; e.g. /a to /a/b/c gives /b/c. A from longer than to throws.
        return new Path(to.keys.subList(from.keys.size(), to.keys.size()));
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The first key, or null for the empty path. */
    public ChildKey getFront() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    /** This path without its first key. */
    public Path popFront() {
        // The empty path returns itself.
        return keys.isEmpty() ? this : new Path(keys.subList(1, keys.size()));
    }

    /** This path one key deeper; a null key leaves it as it is. */
    public Path child(ChildKey key) {
        if (key == null) {
            return this;
        }
        List<ChildKey> longer = new ArrayList<>(keys);
        longer.add(key);
        return new Path(longer);
    }

    /**
     * A null tail throws, unlike a null key in child(ChildKey).
     */
    public Path child(Path tail) {
        List<ChildKey> longer = new ArrayList<>(keys);
        longer.addAll(tail.keys);
        return new Path(longer);
    }

    /** True when other is this path or lies below it. */
    public boolean contains(Path other) {
        // Compares whole keys: /a contains /a/b but not /ab.
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && keys.equals(((Path) other).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (ChildKey key : keys) {
            text.append('/').append(key);
        }
        // The empty path prints as "/", others as "/a/b".
        return text.length() == 0 ? "/" : text.toString();
    }
}
