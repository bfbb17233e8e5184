/*
 * Creates named threads in one of two modes: with a shared counter, threads come from the default
 * factory and get the prefix plus an increasing number; without one, each thread gets the bare
 * prefix and sets its own process priority when it starts.
 */
package app.player;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final AtomicLong counter;
    public final int priority;

    public NamedThreadFactory(String namePrefix, AtomicLong counter) {
        this.namePrefix = namePrefix;
        this.counter = counter;
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    /**
     * Threads all named namePrefix, running at the given process priority (the fonts executor's).
     */
    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.counter = null;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        if (counter == null) {
            return new Thread(() -> {
                // Set inside the new thread because Process.setThreadPriority applies to the
                // calling thread.
                Process.setThreadPriority(priority);
                r.run();
            }, namePrefix);
        }
        Thread t = Executors.defaultThreadFactory().newThread(new ThreadTask() {
            @Override
            public void runTask() { r.run(); }
        });
        // getAndIncrement keeps names unique across factories sharing one counter: prefix "io-"
        // with the counter at 3 names the thread "io-3" and leaves 4.
        t.setName(namePrefix + counter.getAndIncrement());
        return t;
    }
}
