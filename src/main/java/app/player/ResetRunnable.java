/*
 * Clears the host worker's current task, then resets the worker.
 */
package app.player;

public final class ResetRunnable implements Runnable {

    public final WorkerHost owner;

    public ResetRunnable(WorkerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.worker.task = null;
        this.owner.worker.reset();
    }
}
