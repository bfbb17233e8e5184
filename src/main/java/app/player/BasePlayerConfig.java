package app.player;

/**
 * Holds no state; subclasses supply the settings.
 */
public class BasePlayerConfig {
}
