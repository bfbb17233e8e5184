/*
 * Poster-list item listener that ignores both clicks and long clicks. It never stores the fragment
 * passed in, so it holds no state.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpRecyclerListener implements PosterAdapter.ItemListener {

    public NoOpRecyclerListener(MovieDetailFragment fragment) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, VodModel item, int position, View view) {
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, VodModel item, int position) {
    }
}
