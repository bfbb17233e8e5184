/*
 * A marker interface that declares no methods.
 */
package app.player;

public interface PlayerListener {
}
