package app.player;

/**
 * Severity of an ErrorReport.
 */
public enum AccountSeverity {
}
