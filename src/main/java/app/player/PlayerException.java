/*
 * Unchecked exception for player failures, with a message and optional cause.
 */
package app.player;

public class PlayerException extends RuntimeException {
    public PlayerException(String message) {
        super(message);
    }

    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
