package app.player;

/** Makes the sources HLS media chunks are read through. */
public interface ChunkDataSourceFactory {
}
