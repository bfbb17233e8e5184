/*
 * Holds the shared constant state of a tinted drawable: the wrapped drawable's constant state, the
 * tint list and mode, and a configuration-change mask. Each newDrawable call builds a
 * TintedDrawable over this same state object, and the copy constructor starts a new state from an
 * existing one.
 */
package app.player;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Internal constant state used to manage drawable data while tinting is applied.
 */
public final class TintedDrawableState extends Drawable.ConstantState {

    public int changingConfigurations;
    public Drawable.ConstantState delegateState;
    /**
     * Null means no tint list; the mode defaults to TintedDrawableBase.DEFAULT_TINT_MODE.
     */
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = TintedDrawableBase.DEFAULT_TINT_MODE;

    public TintedDrawableState(TintedDrawableState tintedDrawableState) {
        // A null argument keeps the defaults; otherwise the references are copied, so the delegate
        // state and tint list are shared with the source.
        if (tintedDrawableState != null) {
            changingConfigurations = tintedDrawableState.changingConfigurations;
            delegateState = tintedDrawableState.delegateState;
            tintList = tintedDrawableState.tintList;
            tintMode = tintedDrawableState.tintMode;
        }
    }

    @Override
    public Drawable newDrawable() {
        // Passes null Resources, while the overload below passes the given ones.
        return new TintedDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new TintedDrawable(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        // Combines this state's mask with the delegate's by bitwise OR, e.g. 0x0004 | 0x0080 gives
        // 0x0084; with no delegate only the own mask counts.
        int i = changingConfigurations;
        Drawable.ConstantState constantState = delegateState;
        return i | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }
}
