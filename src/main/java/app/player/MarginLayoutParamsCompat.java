/*
 * Static helpers that forward to ViewGroup.MarginLayoutParams' layout-direction and start/end
 * margin methods. Each passes its arguments through unchanged and returns whatever the platform
 * returns, so behaviour is exactly the platform's.
 */
package app.player;

import android.view.ViewGroup;

public class MarginLayoutParamsCompat {
    public static int getLayoutDirection(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getLayoutDirection();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginEnd();
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginStart();
    }

    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.isMarginRelative();
    }

    /**
     * n is the layout direction that the platform uses to map the start and end margins onto left
     * and right.
     */
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams marginLayoutParams, int n) {
        marginLayoutParams.resolveLayoutDirection(n);
    }

    public static void setLayoutDirection(ViewGroup.MarginLayoutParams marginLayoutParams, int n) {
        marginLayoutParams.setLayoutDirection(n);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int n) {
        marginLayoutParams.setMarginEnd(n);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int n) {
        marginLayoutParams.setMarginStart(n);
    }
}
