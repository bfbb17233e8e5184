package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A group picked in the player menu's category grid: the channel list shows that group. */
public class CategoryClickHandler implements CategoryAdapter2.OnItemSelectedListener {
    public final EpgFragment2 fragment;
    public final List<LiveTVModel> categories;

    public CategoryClickHandler(EpgFragment2 fragment, List<LiveTVModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        // Passes the category name, not its id; neither the position nor the categories list is
        // used here.
        fragment.loadChannel(item.categoryName);
    }
}
