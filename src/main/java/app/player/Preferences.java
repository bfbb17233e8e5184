package app.player;

/**
 * No methods: implementing it gives only the type.
 */
public interface Preferences {
}
