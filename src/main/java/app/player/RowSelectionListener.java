/*
 * Tracks the selected row in a leanback list: it stores the position on the owning fragment and
 * moves the selected state from the previously highlighted title view to the new child's title.
 */
package app.player;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

public class RowSelectionListener extends OnChildViewHolderSelectedListener {

    public final ContentBrowseFragment owner;
    /**
     * One-element array shared with the creator, so the last highlighted view survives between
     * callbacks and can be seen outside this listener.
     */
    public final View[] selectedViews;

    public RowSelectionListener(
            ContentBrowseFragment owner,
            View[] selectedViews
    ) {
        this.owner = owner;
        this.selectedViews = selectedViews;
    }

    @Override
    public void onChildViewHolderSelected(
            RecyclerView parent,
            RecyclerView.ViewHolder child,
            int position,
            int subposition
    ) {

        // A null child leaves focusRow and the highlighted view unchanged.
        if (child != null) {

            owner.focusRow = position;

            // Reset previous selected channel
            if (selectedViews[0] != null) {
                selectedViews[0].setSelected(false);
            }

            // Highlight current channel
            selectedViews[0] =
                    ((ChannelAdapter.ChannelViewHolder) child).title;

            selectedViews[0].setSelected(true);
        }
    }
}
