package app.player;

/** The pending writes as seen from one path. */
public class WriteTreeRef {
    public final Path path;
    public final WriteTree writeTree;

    /**
     * Holds the tree by reference, so later writes to it show up here.
     */
    public WriteTreeRef(Path path, WriteTree writeTree) {
        this.path = path;
        this.writeTree = writeTree;
    }
}
