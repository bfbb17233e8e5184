package app.player;

/** Hands out the components registered under their types. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
