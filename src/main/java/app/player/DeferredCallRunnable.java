/*
 * When run, posts a new ReadyRunnable for the same TaskHost onto that host's handler.
 */
package app.player;

public final class DeferredCallRunnable implements Runnable {
    public final TaskHost owner;

    @Override
    public void run() {
        this.owner.handler.post(new ReadyRunnable(this.owner));
    }

    public DeferredCallRunnable(TaskHost taskHost) {
        this.owner = taskHost;
    }
}
