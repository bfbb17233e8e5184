package app.player;

/** Reads messages of one type. */
public interface MessageParser<T> {
}
