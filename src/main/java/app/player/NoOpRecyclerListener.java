package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ignores the fragment and does nothing on click or long click.
 */
public class NoOpRecyclerListener implements PosterAdapter.OnItemClickListener {

    public NoOpRecyclerListener(MovieDetailFragment fragment) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, UnifiedDiscoverItem unifiedDiscoverItem, int position, View view) {
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, UnifiedDiscoverItem unifiedDiscoverItem, int position) {
    }
}
