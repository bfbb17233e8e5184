package app.player;

import java.util.Map;
import java.util.Set;

/** One user write: an overwrite of a path, or a merge of several children below it. */
public class WriteRecord {
    public final long writeId;
    public final Path path;
    public final CompoundWrite overwrite;
    public final Map<Path, CompoundWrite> merge;
    public final boolean visible;

    /**
     * An overwrite write. merge stays null, so childWrites() throws for it.
     */
    public WriteRecord(long writeId, Path path, CompoundWrite overwrite, boolean visible) {
        this.writeId = writeId;
        this.path = path;
        this.overwrite = overwrite;
        this.merge = null;
        this.visible = visible;
    }

    public WriteRecord(long writeId, Path path, Map<Path, CompoundWrite> merge) {
        this.writeId = writeId;
        this.path = path;
        this.overwrite = null;
        this.merge = merge;
        // Merges are always visible; only overwrites can be hidden.
        this.visible = true;
    }

    /**
     * The two constructors are told apart by whether overwrite is set.
     */
    public boolean isOverwrite() {
        return overwrite != null;
    }

    public CompoundWrite overwrite() {
        if (overwrite == null) {
            throw new IllegalStateException("Can't access overwrite when write is a merge!");
        }
        return overwrite;
    }

    /** The merged children, by their paths below this write's path. */
    public Set<Map.Entry<Path, CompoundWrite>> childWrites() {
        if (merge == null) {
            throw new IllegalStateException("Can't access merge when write is an overwrite!");
        }
        return merge.entrySet();
    }
}
