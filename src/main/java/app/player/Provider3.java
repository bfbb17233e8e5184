/*
 * Provides a Target to whoever holds the implementation.
 */
package app.player;

public interface Provider3 {
    Target provide();
}
