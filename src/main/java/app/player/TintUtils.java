package app.player;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintInfo;

/**
 * Applies a TintInfo to a drawable as a colour filter, with the colour the tint list gives for the
 * view's state.
 */
public final class TintUtils {
    private TintUtils() {
    }

    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        // With neither a tint list nor a mode set, any earlier filter is removed.
        if (!tint.mHasTintList && !tint.mHasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = tint.mHasTintList ? tint.mTintList : null;
        // A list with no mode falls back to SRC_IN.
        PorterDuff.Mode mode = tint.mHasTintMode ? tint.mTintMode : TintedDrawableBase.DEFAULT_TINT_MODE;
        // A null list or mode, including a mode with no list, leaves no filter.
        if (list == null || mode == null) {
            drawable.setColorFilter(null);
        } else {
            // States the list does not cover draw transparent.
            drawable.setColorFilter(new PorterDuffColorFilter(list.getColorForState(state, Color.TRANSPARENT), mode));
        }
    }
}
