/*
 * Defers one call to host.setTargetBounds with a target view and bounds set at construction; the
 * Rect is held by reference, so changes made to it before run are seen.
 */
package app.player;

import android.graphics.Rect;
import android.view.View;

public class TransitionStartRunnable implements Runnable {
    public final TransitionHost host;
    public final View target;
    public final Rect bounds;

    public TransitionStartRunnable(final FragmentTransition s, final TransitionHost host, final View target, final Rect bounds) {
        this.host = host;
        this.target = target;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        this.host.setTargetBounds(this.target, this.bounds);
    }
}
