package app.player;

/**
 * Adds no members; it only extends SessionListener.
 */
public interface FavouriteListOrBuilder extends SessionListener {
}
