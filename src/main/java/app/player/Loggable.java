/*
 * Declares a marker interface with no methods to implement.
 */
package app.player;

public interface Loggable {

}
