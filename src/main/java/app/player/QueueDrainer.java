package app.player;

import java.util.Objects;

public class QueueDrainer implements Runnable {
    public final WorkQueue workQueue;

    public QueueDrainer(WorkQueue workQueue) {
        this.workQueue = workQueue;
    }
    @Override
    public void run() {
        WorkQueue target = this.workQueue;
        Objects.requireNonNull(target);
        // Returns only when the thread is interrupted.
        while (true) {
            try {
                target.process((WorkQueue.Entry) target.queue.remove());
            } catch (InterruptedException unused) {
                // Keeps the interrupt flag set and stops draining, so an interrupt ends
                // the loop.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

}
