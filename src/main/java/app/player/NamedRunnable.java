package app.player;

import java.util.Locale;

/** A task that runs under a thread name made from a format and its arguments. */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        // Formatted once with Locale.US, so numbers read the same whatever the device locale.
        this.name = String.format(Locale.US, format, args);
    }

    /** The task's work. */
    public abstract void cancel();

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            // The old name comes back even if the work throws, so the thread never keeps this
            // task's name.
            cancel();
        } finally {
            thread.setName(oldName);
        }
    }
}
