/*
 * Runs each task on the given executor by wrapping it in a TaskRunnable, and dispatches results by
 * casting the listener to ResultCallback and passing null.
 */
package app.player;

import java.util.concurrent.ExecutorService;

public class ExecutorTaskRunner implements TaskRunner {

    @Override
    public void execute(ExecutorService executor, TaskRunner.Task task) {
        executor.execute(new TaskRunnable(task));
    }

    @Override
    public void dispatchResult(boolean running, TaskRunner.ResultListener listener) {
        ((ResultCallback) listener).onResult(null);
    }
}
