package app.player;

import java.util.Date;
import java.util.concurrent.Callable;

/** Writes the report of one uncaught exception. */
public final class ReportTask implements Callable<Void> {
    public final CrashController controller;
    public final Date time;
    public final Throwable exception;
    public final Thread thread;
    public final ErrorContext context;

    public ReportTask(CrashController controller, Date time, Throwable exception, Thread thread, ErrorContext context) {
        this.controller = controller;
        this.time = time;
        this.exception = exception;
        this.thread = thread;
        this.context = context;
    }

    @Override
    public Void call() {
        // Adds under the list's own lock, since report tasks can run at once; each entry is epoch
        // milliseconds, thread name and the exception's text.
        synchronized (controller.reports) {
            controller.reports.add(time.getTime() + " " + thread.getName() + " " + exception);
        }
        return null;
    }
}
