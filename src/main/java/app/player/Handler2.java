package app.player;

/**
 * Declares no methods, so implementing it adds no code.
 */
public interface Handler2 {
}
