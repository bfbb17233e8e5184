/*
 * Declares a filter that tests entities one at a time and by their class.
 */
package app.player;

public interface EntityFilter {
    public abstract boolean accept(Entity entity);

    public abstract boolean acceptType(Class<?> clazz);
}
