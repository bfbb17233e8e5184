package app.player;

/** Trims a stack trace before it is reported. */
public interface StackTraceFilter {
    /**
     * Returns the trace to report in place of the given one.
     */
    StackTraceElement[] deduplicate(StackTraceElement[] stackTrace);
}
