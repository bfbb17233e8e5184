/*
 * Provides a Callbacks implementation that adds no behavior and ignores its owner.
 */
package app.player;

public class EmptyCallbacks implements CallbackHost.Callbacks {
    public EmptyCallbacks(CallbackOwner owner) {
    }
}
