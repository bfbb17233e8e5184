package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A category picked in the channel panel: its channels fill the channel grid. */
public class CategorySelectListener implements CategoryAdapter2.OnItemSelectedListener {
    public final ControlsFragment fragment;
    public final List<LiveTVModel> categories;

    public CategorySelectListener(ControlsFragment fragment, List<LiveTVModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        fragment.loadChannel(item.categoryName);
        // Focus moves to the grid once it is filled, so the D-pad lands on the channels rather
        // than staying on the category.
        fragment.eventGrid.requestFocus();
    }
}
