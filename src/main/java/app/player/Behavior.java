package app.player;

import android.view.View;

/**
 * An accessibility action on a view; true means it was handled.
 */
public interface Behavior {
    boolean apply(View view, Params params);

    /** Arguments of the action. */
    class Params {
    }
}
