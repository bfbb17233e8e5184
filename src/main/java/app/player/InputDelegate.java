package app.player;

/**
 * What a ContentInputConnection hands committed content to.
 */
public interface InputDelegate {
}
