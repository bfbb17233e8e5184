/*
 * Abstract callback that receives a single value of type S.
 */
package app.player;

public abstract class Setter<S> {
    public abstract void accept(S value);
}
