package app.player;

/**
 * Holds no state; subclasses add the item fields.
 */
public class BaseItemHolder {
}
