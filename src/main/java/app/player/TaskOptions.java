package app.player;

/**
 * Declares no members, so instances differ only by identity.
 */
public class TaskOptions {
}
