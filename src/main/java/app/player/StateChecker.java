/*
 * Contract reporting two separate booleans: whether something is enabled and whether it is
 * available.
 */
package app.player;

public interface StateChecker {

    boolean isEnabled();
    boolean isAvailable();
}
