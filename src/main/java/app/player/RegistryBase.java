package app.player;

/**
 * Abstract with no members, so it serves only as a common type.
 */
public abstract class RegistryBase {
}
