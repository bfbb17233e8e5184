package app.player;

/** Uncaught-exception handling of the crash reporter. */
public final class ExceptionHandling {
    /**
     * No instances; the class only groups the Listener type.
     */
    private ExceptionHandling() {
    }

    /** Told of each uncaught exception, with the settings in force. */
    public interface Listener {
        void uncaughtException(ErrorContext context, Thread thread, Throwable exception);
    }
}
