package app.player;

/** Values a write waits for from the server. */
public final class PendingValues {
    private PendingValues() {
    }

    /** Reads the current data at a path of the sync tree. */
    public static final class ValueFetcher {
        public final SyncTree syncTree;
        public final Path path;

        public ValueFetcher(SyncTree syncTree, Path path) {
            this.syncTree = syncTree;
            this.path = path;
        }
    }
}
