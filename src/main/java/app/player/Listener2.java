/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package app.player;

public interface Listener2 {
}
