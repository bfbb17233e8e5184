package app.player;

/**
 * Declares no fields or methods of its own.
 */
public class Result {
}
