package app.player;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A drawable that wraps another and tints it.
 */
public abstract class TintedDrawableBase extends DrawableWrapper {
    /**
     * TintUtils uses this when a tint list is set without a mode.
     */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    protected TintedDrawableBase(Drawable drawable) {
        super(drawable);
    }
}
