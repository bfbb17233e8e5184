/*
 * Holds a default platform implementation, an optionally loaded one, and a helper that sets
 * visibility on a list of views.
 */
package app.player;

import android.view.View;

import java.util.ArrayList;

public class ViewUtils {

    public static final PlatformImpl DEFAULT_IMPL = new BasePlatformImpl();

    public static final PlatformImpl LOADED_IMPL;

    static {
        // LOADED_IMPL stays null if the class lookup, the no-argument constructor or the cast
        // throws.
        PlatformImpl toSet = null;
        try {
            Class<?> clazz = Class.forName("");
            toSet = (PlatformImpl) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // optional implementation is not available
        }
        LOADED_IMPL = toSet;
    }

    public static void setVisibilityAll(ArrayList<View> views, int value) {
        // A null list does nothing; otherwise every view gets the same visibility, last to first.
        if (views == null) return;
        for (int j = views.size() - 1; j >= 0; j--) {
            View view = views.get(j);
            view.setVisibility(value);
        }
    }
}
