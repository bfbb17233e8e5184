package app.player;

/**
 * Lets a MemoryMonitoredExecutor log its memory warnings through a LogProcessor.
 */
public class MemoryWarningListener implements MemoryMonitoredExecutor.Listener {
    /**
     * Where the executor's memory warnings are logged.
     */
    public final LogProcessor processor;

    public MemoryWarningListener(LogProcessor processor) {
        this.processor = processor;
    }
}
