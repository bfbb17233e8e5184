package app.player;

/**
 * A source of values of type T; it declares no members.
 */
public interface ValueSource<T> {
}
