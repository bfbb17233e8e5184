/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package app.player;

public interface MarkerInterface {}
