package app.player;

/**
 * What DrawOperations draw with (paints, shadow colours), passed through unchanged.
 */
public class DrawContext {
}
