/*
 * Shows or hides the series fragment's episode panel during focus searches. Left from either of
 * two views shows it. Right hides it when a certain child of the panel has focus or when one other
 * view is the origin.
 */
package app.player;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import com.pablofury.neutro.R;

public class ControlsFocusFinder implements BrowseFrameLayout.OnFocusSearchListener {

    public final SeriesDetailFragment controls;

    public ControlsFocusFinder(SeriesDetailFragment controls) {
        this.controls = controls;
    }

    @Override
    public View onFocusSearch(View view, int i) {
        if (view != null) {
            // Moving left from either listed view opens the episode panel.
            if (i == View.FOCUS_LEFT) {
                if (view.getId() == R.id.id01cc || view.getId() == R.id.id04f1) {
                    this.controls.showEpisodePanel();
                }
            } else if (i == View.FOCUS_RIGHT && ((this.controls.episodePanel.getFocusedChild() != null && this.controls.episodePanel.getFocusedChild().getId() == R.id.id039c) || view.getId() == R.id.id0214)) {
                this.controls.hideEpisodePanel();
            }
        }
        // A null result lets the frame fall back to its default focus search.
        return null;
    }
}
