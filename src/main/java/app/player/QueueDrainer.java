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
        // Never returns.
        while (true) {
            try {
                target.process((WorkQueue.Entry) target.queue.remove());
            } catch (InterruptedException unused) {
                // Keeps the interrupt flag set but goes on draining, so an interrupt does not stop
                // the loop.
                Thread.currentThread().interrupt();
            }
        }
    }

}
