/*
 * Runnable that casts its target to Releasable and releases it; other targets fail with
 * ClassCastException.
 */
package app.player;

public final class ReleaseTask implements Runnable {
    public final ReleaseHost.Target target;

    @Override
    public final void run() {
        ((Releasable) target).release();
    }

    public ReleaseTask(ReleaseHost.Target target) {
        super();
        this.target = target;
    }
}
