/*
 * Runnable that releases the owner's controller when run; the owner is fixed at construction.
 */
package app.player;

public final class ShutdownTask implements Runnable {
    public final ListenerHost owner;

    @Override
    public final void run() {
        owner.controller.release();
    }

    public ShutdownTask(ListenerHost owner) {
        super();
        this.owner = owner;
    }
}
