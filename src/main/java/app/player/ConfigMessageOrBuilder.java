package app.player;

/**
 * Adds nothing to SessionListener. It only gives the type a name.
 */
public interface ConfigMessageOrBuilder extends SessionListener {
}
