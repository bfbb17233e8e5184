package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A group picked in the EPG guide's side panel: the guide shows that group and the panel closes. */
public class EpgGroupClickListener implements CategoryAdapter2.OnItemSelectedListener {
    public final EpgFragment fragment;

    public EpgGroupClickListener(EpgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        // Order: load the group, hide the panel, then move focus to the grid so D-pad focus does
        // not stay in the hidden panel.
        fragment.loadChannels(item.categoryName);
        fragment.filterPanel.setVisibility(View.GONE);
        fragment.epgView.requestFocus();
    }
}
