package app.player;

import androidx.recyclerview.widget.RecyclerView;

/** A group picked in the EPG guide's strip: the guide shows that group. */
public class SelectionCallback implements CategoryAdapter2.OnItemSelectedListener {
    public final EpgFragment3 fragment;

    public SelectionCallback(EpgFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        // Loads the group by name, then moves focus to the guide grid.
        fragment.loadCategory(item.categoryName);
        fragment.epgView.requestFocus();
    }
}
