package app.player;

/**
 * Finds a native library inside the app's APKs.
 */
public interface LibraryLocator {
}
