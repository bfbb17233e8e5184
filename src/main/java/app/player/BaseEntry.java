package app.player;

/**
 * Holds no state; subclasses supply every field.
 */
public class BaseEntry {
}
