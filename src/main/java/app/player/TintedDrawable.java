package app.player;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * A new drawable made from a TintedDrawableState: a copy of the state's delegate drawable, tinted
 * with the state's tint list and mode.
 */
public class TintedDrawable extends TintedDrawableBase {
    public final TintedDrawableState state;

    public TintedDrawable(TintedDrawableState state, Resources res) {
        // The delegate must exist before super runs, hence the static helper, and it may be null.
        super(newDelegate(state, res));
        this.state = state;
        Drawable delegate = getDrawable();
        if (delegate != null) {
            delegate.setTintList(state.tintList);
            delegate.setTintMode(state.tintMode);
        }
    }

    private static Drawable newDelegate(TintedDrawableState state, Resources res) {
        Drawable.ConstantState delegateState = state.delegateState;
        if (delegateState == null) {
            return null;
        }
        // Without resources, the copy is made with newDrawable() alone.
        return res != null ? delegateState.newDrawable(res) : delegateState.newDrawable();
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the shared state, so drawables made from it get the same delegate state and
        // tint.
        return state;
    }
}
