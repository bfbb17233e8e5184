package app.player;

/** A job run on a background thread. */
public abstract class ThreadTask implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        runTask();
    }
}
