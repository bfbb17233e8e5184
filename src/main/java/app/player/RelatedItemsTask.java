/*
 * Loads VOD items for a category query off the main thread, then fills the host fragment's
 * related-items grid. doInBackground stores the result on the host rather than returning it.
 * onPostExecute reads it back on the UI thread and either shows the grid with a PosterAdapter and
 * a selection listener, or shows the empty-state text. In both cases the header and the list
 * button show the query.
 */
package app.player;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import java.util.List;

    public class RelatedItemsTask extends AsyncTask<Void, Void, Void> {
        public final String query;
        public final MovieDetailFragment2 host;

        public RelatedItemsTask(MovieDetailFragment2 host, String query) {
            this.host = host;
            this.query = query;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The result goes into the host's field, so onPostExecute has to read
            // host.relatedItems to see it.
            host.relatedItems = ContentRepository.getInstance(host.hostActivity).getVodByCategory(this.host.portalInfo.uid, query);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            //Related videos stuff::
            final List<VodModel> relatedItems = host.relatedItems;
            // A null list and an empty list both take the empty-state branch.
            if (relatedItems != null && relatedItems.size() > 0) {
                host.emptyText.setVisibility(View.GONE);
                host.contentPanel.setVisibility(View.VISIBLE);

                host.relatedAdapter = new PosterAdapter(host.hostActivity, relatedItems, false, host.selectedId, new VideoItemListener(host));

                // On a television the grid gets six columns through setNumColumns; elsewhere it
                // gets a six-column GridLayoutManager, set before the adapter is attached.
                if (CommonMethods.isTelevision(host.hostActivity)) {
                    host.relatedGrid.setNumColumns(6);
                } else {
                    host.relatedGrid.setLayoutManager(new GridLayoutManager(host.hostActivity, 6));
                }
                host.relatedGrid.setHorizontalScrollBarEnabled(true);

                host.relatedGrid.setAdapter(host.relatedAdapter);
                host.relatedGrid.setSelectedPosition(0);

                host.relatedGrid.setOnChildViewHolderSelectedListener(new RelatedItemSelectedListener(host, relatedItems));
            } else {
                host.contentPanel.setVisibility(View.GONE);
                host.detailPanel.setVisibility(View.VISIBLE);
                host.emptyText.setVisibility(View.VISIBLE);
            }

            host.headerText.setText(this.query);
            // The query is formatted into the string resource to make the button label.
            host.listButton.setText(String.format(host.hostActivity.getString(R.string.str00ec), this.query));
        }
    }
