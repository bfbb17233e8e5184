/*
 * Wraps a thread pool so that it refuses new tasks while its queue is long and heap headroom is
 * low. Each submit first calls checkMemoryPressure. At 5000 or more queued tasks, that method
 * starts a sampler that measures the unallocated share of the maximum heap and repeats every
 * second. Below 20 percent, the queue length becomes the threshold, and submit returns null until
 * the queue falls under half of it; sampling then stops. Both changes queue a log task through the
 * listener.
 */
package app.player;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MemoryMonitoredExecutor {
    public final MemoryMonitor memoryMonitor;
    public final ThreadPoolExecutor executor;
    public boolean accepting = true;
    /**
     * Queue length recorded when accepting stopped; for example, 6000 means tasks are accepted
     * again once 2999 or fewer are queued.
     */
    public int threshold;
    public final Listener listener;

    public synchronized <T> Future<T> submit(Callable<T> callable) {
        checkMemoryPressure();

        return accepting ? executor.submit(callable) : null;
    }

    public MemoryMonitoredExecutor(ThreadPoolExecutor executor, int minSize, int maxSize, Listener listener) {
        this.executor = executor;
        this.listener = listener;
        this.memoryMonitor = new MemoryMonitor();
    }

    // Stops accepting tasks while the queue is long and memory is low,
    // and accepts them again once the queue has shrunk to half that length.
    public final void checkMemoryPressure() {
        LogEntry.Level level = LogEntry.Level.D;
        int size = executor.getQueue().size();

        if (accepting && size >= 5000) {
            if (!memoryMonitor.warning) {
                memoryMonitor.warning = true;
                // One sample runs at once so that usedPercent is current for the test below; the
                // task then reposts itself on the handler every second.
                memoryMonitor.monitorTask.run();
            }

            if (memoryMonitor.usedPercent < 20) {
                threshold = size;
                accepting = false;

                if (listener != null) {
                    // Any non-null listener must be a MemoryWarningListener, or this cast throws
                    // ClassCastException.
                    LogProcessor processor = ((MemoryWarningListener) listener).processor;
                    executor.submit(processor.createTask(processor.createLog(level, "bf_log_memory_pressure",
                            "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced.")));
                }
            }

        } else if(!accepting && size < threshold / 2) {
            accepting = true;

            if (memoryMonitor.warning) {
                memoryMonitor.handler.removeCallbacksAndMessages(null);
                memoryMonitor.warning = false;
            }

            if (listener != null) {
                LogProcessor processor = ((MemoryWarningListener) listener).processor;
                executor.submit(processor.createTask(processor.createLog(level, "bf_log_memory_pressure",
                        "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced.")));
            }
        }
    }

    public static class MemoryMonitor {
        public final Handler handler = new Handler();
        public final Runnable monitorTask = new Runnable() {
            @Override
            public void run() {
                long maxMemory = Runtime.getRuntime().maxMemory();
                long totalMemory = Runtime.getRuntime().totalMemory();
                // This gives the share of the maximum heap not yet allocated: with max 512 MB and
                // total 448 MB, 100 × (1 − 0.875) = 12.5, which is below the cutoff of 20.
                usedPercent = 100f * (1f - (float)totalMemory / (float)maxMemory);
                handler.postDelayed(monitorTask, TimeUnit.SECONDS.toMillis(1));
            }
        };

        public float usedPercent = 100;
        public boolean warning = false;
    }

    public interface Listener {}
}
