package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Keeps the catch-up category list's focused row, which the host reads for its D-pad rule. */
public class CategorySelectedListener2 extends OnChildViewHolderSelectedListener {
    public final LiveCategoryFragment fragment;
    public final List<LiveTVModel> categories;

    public CategorySelectedListener2(LiveCategoryFragment fragment, List<LiveTVModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Only stores the row; the position is kept as given, including -1 when nothing is
        // selected.
        fragment.selectedIndex = position;
    }
}
