package app.player;

/** Loads a resource whose chunks a {@link StreamReader.ChunkHandler} takes. */
public interface ChunkLoader {
}
