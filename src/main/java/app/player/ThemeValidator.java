package app.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import com.pablofury.neutro.R;

/**
 * Logs when an AppCompat-styled widget sits in a theme that lacks AppCompat's attributes.
 */
public final class ThemeValidator {

    private ThemeValidator() {
    }

    public static void check(View view, Context context) {
        // Only colorPrimary is checked, and a theme lacking it is reported.
        TypedArray values = context.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        try {
            if (!values.hasValue(0)) {
                // This only logs and never throws.
                Log.e("ThemeValidator", "View " + view.getClass() + " is an AppCompat widget that can only be used"
                        + " with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if logging throws.
            values.recycle();
        }
    }
}
