package app.player;

/** Provides a value on each call. */
public interface ValueProvider<T> {
    T get();
}
