package app.player;

import java.util.Map;
import java.util.TreeMap;

/** Resolved writes, to be laid over a base node. */
public class WriteTreeCalc extends CompoundWrite {
    public final CompoundWrite baseNode;

    public WriteTreeCalc(CompoundWrite writes, CompoundWrite baseNode) {
        // The children map is copied, but the child writes in it are shared.
        super(writes.leaf, new TreeMap<>(writes.children));
        this.baseNode = baseNode;
    }

    /** The base at the path (empty when null) with these writes at the path laid over it. */
    public CompoundWrite calculate(Path path, CompoundWrite base, EmptyNodes extraChildren) {
        return overlay(base == null ? EMPTY : base.getChild(path), getChild(path));
    }

    private static CompoundWrite overlay(CompoundWrite base, CompoundWrite writes) {
        // A leaf write replaces the base entirely. When there are no writes, the base is kept as
        // it is.
        if (writes.isEmpty() || writes.leaf != null) {
            return writes.isEmpty() ? base : writes;
        }
        // A leaf base is dropped, so only the written children remain.
        CompoundWrite result = base.leaf != null ? EMPTY : base;
        for (Map.Entry<ChildKey, CompoundWrite> entry : writes.children.entrySet()) {
            // Recurses child by child, so base children without writes are kept.
            CompoundWrite child = overlay(base.childCompoundWrite(entry.getKey()), entry.getValue());
            result = result.addWrite(Path.EMPTY.child(entry.getKey()), child);
        }
        return result;
    }
}
