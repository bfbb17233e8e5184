/*
 * Declares an empty interface with no methods.
 */
package app.player;

public interface Marker2 {
}
