package app.player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * The pending result of an auth call: completed once with a result or an error, then every
 * completion listener runs on the executor it was added with, and TaskUtils.await returns.
 */
public final class AuthTask<T> {
    private final List<Object[]> listeners = new ArrayList<>();
    public final CountDownLatch done = new CountDownLatch(1);
    private boolean complete;
    private T result;
    private Exception error;

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    /**
     * A listener added after completion runs at once on its executor. One added before that waits
     * in the list.
     */
    public AuthTask<T> addCompletionListener(Executor executor, TaskListener listener) {
        boolean runNow;
        synchronized (this) {
            runNow = complete;
            if (!runNow) {
                listeners.add(new Object[]{executor, listener});
            }
        }
        // Run outside the lock, so a blocking executor does not hold the task's monitor.
        if (runNow) {
            executor.execute(() -> listener.handle(this));
        }
        return this;
    }

    /** Completes the task; a second completion is ignored. */
    public void complete(T value, Exception failure) {
        List<Object[]> pending;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            error = failure;
            // Copied and cleared under the lock, so each listener runs once and later additions
            // see the task as complete.
            pending = new ArrayList<>(listeners);
            listeners.clear();
            // Counted down under the lock, so an awaiting thread wakes with the result and error
            // already set.
            done.countDown();
        }
        for (Object[] entry : pending) {
            TaskListener listener = (TaskListener) entry[1];
            ((Executor) entry[0]).execute(() -> listener.handle(this));
        }
    }
}
