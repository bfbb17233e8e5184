package app.player;

import android.graphics.Rect;
import android.view.View;

/**
 * Runs a fragment transition; TransitionStartRunnable hands it the bounds of the target view.
 */
public interface TransitionHost {
    void setTargetBounds(View target, Rect bounds);
}
