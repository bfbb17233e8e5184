package app.player;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor auth work runs on. */
public final class ExecutorProvider {
    public static final ExecutorProvider instance = new ExecutorProvider();
    /**
     * One thread, so queued auth work runs one task at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
}
