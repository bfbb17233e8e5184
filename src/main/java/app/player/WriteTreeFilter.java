package app.player;

import java.util.List;

/** Picks the writes that count for a path. */
public class WriteTreeFilter {
    public final WriteTree writeTree;
    public final boolean includeHiddenWrites;
    public final List<Long> writeIdsToExclude;
    public final Path path;

    public WriteTreeFilter(WriteTree writeTree, boolean includeHiddenWrites, List<Long> writeIdsToExclude, Path path) {
        this.writeTree = writeTree;
        this.includeHiddenWrites = includeHiddenWrites;
        this.writeIdsToExclude = writeIdsToExclude;
        this.path = path;
    }

    /** A write counts when it is visible (or hidden ones count), not excluded, and on or around the path. */
    public boolean accepts(WriteRecord write) {
        // Containment counts both ways: a write above the path covers it, and a write below
        // touches part of it. writeId is boxed to match the Long entries.
        return (write.visible || includeHiddenWrites) && !writeIdsToExclude.contains(write.writeId)
                && (write.path.contains(path) || path.contains(write.path));
    }
}
