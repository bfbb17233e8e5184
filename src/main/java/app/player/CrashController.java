package app.player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Crash reporting core: its one background worker and the reports written. */
public class CrashController {
    /**
     * The single worker means jobs submitted here never run at the same time as one another.
     */
    public final Worker executor = new Worker();
    public final List<String> reports = new ArrayList<>();

    /** Runs the submitted jobs one at a time, in order. */
    public static final class Worker {
        public final ExecutorService service = Executors.newSingleThreadExecutor(
                new NamedThreadFactory("Crashlytics Exception Handler", new java.util.concurrent.atomic.AtomicLong()));

        /**
         * Returns at once. The task completes later on the worker thread, with the job's result or
         * with the exception it threw.
         */
        public <T> AuthTask<T> submit(Callable<T> job) {
            AuthTask<T> task = new AuthTask<>();
            service.execute(() -> {
                try {
                    task.complete(job.call(), null);
                } catch (Exception e) {
                    // A failing job does not stop the worker. Its exception goes to the task and
                    // later jobs still run.
                    task.complete(null, e);
                }
            });
            return task;
        }
    }
}
