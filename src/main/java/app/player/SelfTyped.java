/*
 * Type parameter must be the implementing type itself.
 */
package app.player;

public interface SelfTyped<T extends SelfTyped<T>> {
}
