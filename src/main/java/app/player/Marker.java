/*
 * Empty interface; implementing it only tags a type, adding no methods.
 */
package app.player;

public interface Marker {
}
