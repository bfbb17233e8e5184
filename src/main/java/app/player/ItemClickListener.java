package app.player;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A series category picked in SeriesDetailFragment's panel: its series are loaded into the poster grid. */
public class ItemClickListener implements CategoryAdapter.ItemClickListener {
    public final SeriesDetailFragment fragment;

    public ItemClickListener(SeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, final SeriesModel category, int position) {
        // Stores the picked category name and its position before loading starts.
        fragment.selectedEpisodeId = category.categoryName;
        fragment.selectedSeasonIndex = position;
        fragment.hideEpisodePanel();
        fragment.loadingBar.setVisibility(View.VISIBLE);
        // The running task is kept on the fragment.
        fragment.preloadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Runs off the main thread; the result is handed over through a fragment field.
                fragment.seasonEpisodes = ContentRepository.getInstance(fragment.activity).database.getQueueDao()
                        .getByCategoryName(fragment.portalInfo.uid, category.categoryName);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // Back on the main thread, the loading bar hides whether or not series were found.
                fragment.loadingBar.setVisibility(View.GONE);
                List<SeriesModel> series = fragment.seasonEpisodes;
                fragment.titleText.setText(category.categoryName);
                // A null or empty result shows the empty text and leaves the grid's adapter
                // unchanged.
                if (series == null || series.isEmpty()) {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                    return;
                }
                fragment.emptyText.setVisibility(View.GONE);
                // The build flavor decides which click listener the poster tiles get.
                CategoryAdapter.ItemClickListener listener = "HAXPlayerFlavor".equals(Constants.flavor)
                        ? new SeriesClickListener(fragment) : new SeriesClickListener2(fragment);
                fragment.seriesAdapter = new CategoryAdapter(fragment.activity, series, false, null, listener);
                fragment.episodeGrid.setAdapter(fragment.seriesAdapter);
                // The selection listener gets the same list as the adapter, so positions line up.
                fragment.episodeGrid.setOnChildViewHolderSelectedListener(new SeriesSelectionListener(fragment, series));
            }
        }.execute();
    }
}
