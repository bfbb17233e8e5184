package app.player;

/** Marks its host ready. */
public final class ReadyRunnable implements Runnable {
    public final TaskHost owner;

    public ReadyRunnable(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only sets the flag; nothing here clears it.
        owner.ready = true;
    }
}
