package app.player;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final UpdateTarget owner;
    public final View view;

    public InvalidateOnUpdate(UpdateTarget outputHandler, View container) {
        this.owner = outputHandler;
        this.view = container;
    }

    // Redraws the parent of the owning layout's content view on every frame
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        ((View) ((AnimatedLayout.Callback) this.owner).layout.contentView.getParent()).invalidate();
    }
}
