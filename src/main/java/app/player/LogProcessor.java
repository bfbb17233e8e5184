package app.player;

/**
 * Turns log lines into tasks that a MemoryMonitoredExecutor runs.
 */
public interface LogProcessor {
    /**
     * Builds a line that createTask can then wrap for execution.
     */
    LogEntry createLog(LogEntry.Level level, String tag, String text);

    Runnable createTask(LogEntry entry);
}
