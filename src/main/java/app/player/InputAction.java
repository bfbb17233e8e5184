/*
 * Abstract base whose subclasses put their work in the no-argument run method.
 */
package app.player;

public abstract class InputAction<I> {

    public abstract void run();
}
