package app.player;

/**
 * Adapts a TaskRunner.Task so it can be handed to an executor as a Runnable.
 */
public final class TaskRunnable implements Runnable {
    public final TaskRunner.Task task;

    public TaskRunnable(TaskRunner.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
