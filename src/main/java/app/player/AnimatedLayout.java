package app.player;

import android.view.View;

/**
 * A layout whose content view is redrawn while it animates.
 */
public class AnimatedLayout {
    /**
     * The view redrawn while the layout animates.
     */
    public View contentView;

    /** The animation owner of an AnimatedLayout. */
    public static class Callback implements UpdateTarget {
        /**
         * The layout this callback drives, fixed at construction.
         */
        public final AnimatedLayout layout;

        public Callback(AnimatedLayout layout) {
            this.layout = layout;
        }
    }
}
