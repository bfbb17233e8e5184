package app.player;

import java.util.concurrent.ExecutionException;

public final class TaskUtils {
    private TaskUtils() {
    }

    /** Blocks until the job is done; hands back its value or throws its exception. */
    public static <T> T await(ResultStream<T> task) throws InterruptedException, ExecutionException {
        task.done.await();
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }
}
