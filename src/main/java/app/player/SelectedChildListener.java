package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Keeps the category row focused in SeriesDetailFragment's panel. */
public class SelectedChildListener extends OnChildViewHolderSelectedListener {
    public final SeriesDetailFragment fragment;
    public final List<SeriesModel> categories;

    public SelectedChildListener(SeriesDetailFragment fragment, List<SeriesModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Updated on every selection change, so it holds the last selected row's position.
        fragment.selectedSeasonIndex = position;
    }
}
