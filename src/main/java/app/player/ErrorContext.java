package app.player;

/** The crash-report settings an uncaught exception is handled under. */
public class ErrorContext {
}
