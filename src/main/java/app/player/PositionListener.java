/*
 * Callback that receives a source and its new integer position.
 */
package app.player;

public interface PositionListener {
    void onPositionChanged(PositionSource source, int position);
}
