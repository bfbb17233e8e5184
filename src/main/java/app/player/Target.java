package app.player;

/**
 * Declares no methods, so any class can implement it.
 */
public interface Target {
}
