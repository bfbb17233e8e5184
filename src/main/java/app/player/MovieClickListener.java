package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A movie category picked in MovieDetailFragment2's panel: its films are loaded into the poster grid. */
public class MovieClickListener implements PosterAdapter.ItemListener {
    public final MovieDetailFragment2 fragment;

    public MovieClickListener(MovieDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, VodModel category, int position, View view) {
        // The category is recorded before the episodes are hidden and its related films load.
        fragment.selectedId = category.categoryId;
        fragment.selectedIndex = position;
        fragment.hideEpisodes();
        // The related films are looked up by category name, not id.
        new RelatedItemsTask(fragment, category.categoryName).execute();
    }

    /**
     * Long clicks do nothing.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, VodModel category, int position) {
    }
}
