package app.player;

/** What a LoadState is scheduled on. */
public interface ByteSource {
}
