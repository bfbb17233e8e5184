/*
 * Handles cancellation of an operation's animation: clears the view's animation, ends the
 * container's view transition for it and completes the transition state, then logs. All four
 * fields are set at construction and used only when the cancel callback fires.
 */
package app.player;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AnimationCancelListener implements CancelSignal.OnCancelListener {
    public final View view;
    public final ViewGroup container;
    public final FragmentTransition.TransitionState listener;
    public final EffectsController.Operation operation;

    public AnimationCancelListener(final FragmentTransition s, final View view, final ViewGroup container, final FragmentTransition.TransitionState listener, final EffectsController.Operation operation) {
        this.view = view;
        this.container = container;
        this.listener = listener;
        this.operation = operation;
    }

    @Override
    public void onAnimationCancel() {
        this.view.clearAnimation();
        this.container.endViewTransition(this.view);
        this.listener.complete();
        // Priority 2 is Log.VERBOSE, so the message is built only when verbose logging is on for
        // that tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", StringHelper.newBuilder("Animation from operation ").append(this.operation).append(" has been cancelled.").toString());
        }
    }
}
