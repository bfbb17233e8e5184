package app.player;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/** MovieDetailFragment's frame: D-pad up from the poster grid goes to the category strip. */
public class FocusSearchListener implements BrowseFrameLayout.OnFocusSearchListener {
    public final MovieDetailFragment fragment;

    public FocusSearchListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        // Only positions below 6 jump; from any higher position, up stays in the grid.
        if (direction == View.FOCUS_UP && focused != null && fragment.verticalGrid.hasFocus() && fragment.focusedPosition < 6) {
            return fragment.horizontalGrid;
        }
        // Null lets the frame's default focus search decide.
        return null;
    }
}
