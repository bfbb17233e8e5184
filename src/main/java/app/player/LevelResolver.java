package app.player;

/**
 * Maps one log level code onto another.
 */
public interface LevelResolver {
    /**
     * Returns the level code that the given code maps to.
     */
    int resolveLevel(int level);
}
