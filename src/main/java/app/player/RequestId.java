package app.player;

/** What BufferedSource.peek hands back: a view of the bytes ahead. */
public interface RequestId {
}
