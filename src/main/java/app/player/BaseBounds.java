package app.player;

/**
 * Base of the bounds records that transitions animate.
 */
public class BaseBounds {
}
