/*
 * Runnable that, when run, sets the given holder's pendingTask to null.
 */
package app.player;

public final class FieldClearer implements Runnable {
    public final PlaybackHolder delegate;

    @Override
    public final void run() {
        this.delegate.pendingTask = null;
    }

    public FieldClearer(PlaybackHolder delegate) {
        this.delegate = delegate;
    }
}
