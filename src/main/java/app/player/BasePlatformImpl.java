package app.player;

/**
 * The PlatformImpl used when no platform-specific one is loaded.
 */
public class BasePlatformImpl implements PlatformImpl {
}
