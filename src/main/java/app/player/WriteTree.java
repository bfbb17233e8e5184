package app.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The pending user writes, oldest first, and the tree of the visible ones. */
public class WriteTree {
    /** Lets every visible write through. */
    public static final WriteTreeFilter EMPTY =
            new WriteTreeFilter(null, false, Collections.<Long>emptyList(), Path.EMPTY);

    public final List<WriteRecord> allWrites = new ArrayList<>();
    public CompoundWrite visibleWrites = CompoundWrite.EMPTY;
    public long lastWriteId = -1L;

    /** Lays the writes the filter lets through, oldest first, into one tree rooted at treeRoot. */
    public static WriteTreeCalc resolveWrites(List<WriteRecord> writes, WriteTreeFilter filter, Path treeRoot) {
        CompoundWrite result = CompoundWrite.EMPTY;
        // Order matters: later writes are laid over earlier ones, so the newest wins where they
        // overlap.
        for (WriteRecord write : writes) {
            if (!filter.accepts(write)) {
                continue;
            }
            if (write.isOverwrite()) {
                result = layer(result, treeRoot, write.path, write.overwrite());
            } else {
                for (Map.Entry<Path, CompoundWrite> entry : write.childWrites()) {
                    // Each merged child is laid at its own full path, so children outside treeRoot
                    // drop out one at a time.
                    result = layer(result, treeRoot, write.path.child(entry.getKey()), entry.getValue());
                }
            }
        }
        // No base node here; callers give the base to calculate.
        return new WriteTreeCalc(result, null);
    }

    private static CompoundWrite layer(CompoundWrite tree, Path root, Path path, CompoundWrite data) {
        // A write at or under the root goes in at its path relative to the root.
        if (root.contains(path)) {
            return tree.addWrite(Path.getRelative(root, path), data);
        }
        // A write above the root keeps only its part under the root, placed at the root.
        if (path.contains(root)) {
            return tree.addWrite(Path.EMPTY, data.getChild(Path.getRelative(path, root)));
        }
        // Writes on other branches leave the tree unchanged.
        return tree;
    }
}
