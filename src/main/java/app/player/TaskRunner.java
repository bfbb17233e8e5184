package app.player;

import java.util.concurrent.ExecutorService;

/**
 * Task has the same shape as Runnable, and TaskRunnable wraps one where a Runnable is needed.
 */
public interface TaskRunner {
    void execute(ExecutorService executor, Task task);

    void dispatchResult(boolean running, ResultListener listener);

    interface Task {
        void run();
    }

    interface ResultListener {
    }
}
