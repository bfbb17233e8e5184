/*
 * Toggles the fragment's episodes view during focus searches in a leanback frame. Pressing left
 * from either of two views shows it. Pressing right hides it when a certain child of the detail
 * panel has focus or when one other view is the origin. It never picks the next focused view
 * itself.
 */
package app.player;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import com.pablofury.neutro.R;

public class ActionFocusFinder implements BrowseFrameLayout.OnFocusSearchListener {

    public final MovieDetailFragment2 controls;

    public ActionFocusFinder(MovieDetailFragment2 controls) {
        this.controls = controls;
    }

    @Override
    public View onFocusSearch(View view, int i) {
        if (view != null) {
            // Moving left opens the episodes view from the listed views.
            if (i == View.FOCUS_LEFT) {
                if (view.getId() == R.id.id01cc || view.getId() == R.id.id04f1) {
                    this.controls.showEpisodes();
                }
            } else if (i == View.FOCUS_RIGHT && ((this.controls.detailPanel.getFocusedChild() != null && this.controls.detailPanel.getFocusedChild().getId() == R.id.id039c) || view.getId() == R.id.id0214)) {
                this.controls.hideEpisodes();
            }
        }
        // Returning null leaves the frame to run its own default focus search.
        return null;
    }
}
