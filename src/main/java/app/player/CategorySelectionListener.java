package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Moving through the seasons of a series screen shows each season's episodes and keeps the focused row. */
public class CategorySelectionListener extends OnChildViewHolderSelectedListener {
    public final SeriesFragment fragment;
    public final SeriesDetailFragment2 fragment2;
    public final List<SeriesInfo.SeasonEntry> seasons;

    public CategorySelectionListener(SeriesFragment fragment, List<SeriesInfo.SeasonEntry> seasons) {
        this.fragment = fragment;
        // Exactly one of fragment and fragment2 is set; the other is always null.
        this.fragment2 = null;
        this.seasons = seasons;
    }

    public CategorySelectionListener(SeriesDetailFragment2 fragment, List<SeriesInfo.SeasonEntry> seasons) {
        this.fragment = null;
        this.fragment2 = fragment;
        this.seasons = seasons;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Skips -1 (nothing selected) and rows beyond the season list.
        if (position < 0 || position >= seasons.size()) {
            return;
        }
        if (fragment != null) {
            fragment.lastFocusedRow = position;
            // Reuses the click path, so focusing a season loads its episodes just as a click
            // would.
            new EpisodeClickListener(fragment).onItemClick(child, seasons.get(position), position);
        } else {
            fragment2.focusedRow = position;
            new EpisodeClickListener(fragment2).onItemClick(child, seasons.get(position), position);
        }
    }
}
