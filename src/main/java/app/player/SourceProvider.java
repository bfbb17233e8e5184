package app.player;

/**
 * Gives the id under which crash reports are filed.
 */
public interface SourceProvider {
}
