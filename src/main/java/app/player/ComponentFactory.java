package app.player;

/** Creates a component from the container it may take its dependencies from. */
public interface ComponentFactory {
    /**
     * The result is returned as Object, so callers cast it.
     */
    Object create(ComponentContainer container);
}
