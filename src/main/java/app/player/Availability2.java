/*
 * A single-method contract that reports whether its implementer is available.
 */
package app.player;

public interface Availability2 {
    boolean isAvailable();
}
