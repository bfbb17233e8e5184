package app.player;

public class ChainedException extends RuntimeException {
    public ChainedException(Throwable cause) {
        // getCause returns the cause, and the message is taken from it.
        super(cause);
    }
}
