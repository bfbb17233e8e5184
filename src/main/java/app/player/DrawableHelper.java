package app.player;

import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Readies a drawable for tinting.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /**
     * On API 21 a VectorDrawable takes its tint only after a state change, so its state is flipped
     * once and set back.
     */
    public static void prepareDrawable(Drawable drawable) {
        // Matched by class name, so other drawables and other API levels are left untouched.
        if (Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            // Any state different from the current one works: empty becomes checked, anything else
            // becomes empty.
            drawable.setState(state.length == 0 ? new int[] {android.R.attr.state_checked} : new int[0]);
            // Restores the original state; the drawable ends as it began but now takes the tint.
            drawable.setState(state);
        }
    }
}
