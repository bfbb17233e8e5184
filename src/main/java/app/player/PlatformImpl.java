package app.player;

/**
 * A platform-specific implementation that ViewUtils may load.
 */
public interface PlatformImpl {
}
