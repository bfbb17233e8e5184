package app.player;

/**
 * An empty class with no members.
 */
public class Charsets {
}
