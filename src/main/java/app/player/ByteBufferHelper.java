package app.player;

/** Lends byte arrays to ContentImageParser's header parsing. */
public interface ByteBufferHelper {
}
