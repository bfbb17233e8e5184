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
            // 17 is View.FOCUS_LEFT; moving left from either listed view opens the episode panel.
            if (i == 17) {
                if (view.getId() == R.id.id01cc || view.getId() == R.id.id04f1) {
                    this.controls.showEpisodePanel();
                }
            } else if (i == 66 && ((this.controls.episodePanel.getFocusedChild() != null && this.controls.episodePanel.getFocusedChild().getId() == R.id.id039c) || view.getId() == R.id.id0214)) {
                this.controls.hideEpisodePanel();
            }
        }
        // Returning null leaves the actual focus choice to the default search.
        return null;
    }
}
