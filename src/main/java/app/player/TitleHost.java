package app.player;

import android.app.Activity;

/**
 * Holds what TitleResetFunction needs: the title to show and what applies it to an activity.
 */
public class TitleHost {
    public final TitleManager titleManager;
    public final Titled titleProvider;

    /**
     * Both parts are held as given, and TitleManager decides how a title reaches the activity.
     */
    public TitleHost(TitleManager titleManager, Titled titleProvider) {
        this.titleManager = titleManager;
        this.titleProvider = titleProvider;
    }

    /** Applies a title to an activity. */
    public interface TitleManager {
        void applyTitle(Activity activity, CharSequence title);
    }
}
