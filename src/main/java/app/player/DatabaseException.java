/*
 * Checked exception for database failures, carrying a message and optionally the underlying cause.
 */
package app.player;

public final class DatabaseException extends Exception {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
