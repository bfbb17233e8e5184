package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Keeps the category row focused in MovieDetailFragment2's panel. */
public class MovieSelectedListener extends OnChildViewHolderSelectedListener {
    public final MovieDetailFragment2 fragment;
    public final List<VodModel> items;

    public MovieSelectedListener(MovieDetailFragment2 fragment, List<VodModel> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Records the focused row's position on the fragment; the sub-position is not kept.
        fragment.focusedIndex = position;
    }
}
