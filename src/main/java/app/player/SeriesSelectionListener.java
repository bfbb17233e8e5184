/*
 * Handles a change of selected episode in a leanback list. It always records the selected position
 * on the fragment. In the HAXPlayerFlavor build it also shows the selected series name and starts
 * a get_series_info request, cancelling any request still running from an earlier selection.
 */
package app.player;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;

import java.util.List;

public class SeriesSelectionListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final SeriesDetailFragment fragment;
    public final List items;

    public SeriesSelectionListener(SeriesDetailFragment seriesDetailFragment, List list) {
        this.fragment = seriesDetailFragment;
        this.items = list;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
        this.fragment.selectedEpisodeIndex = position;
        if ("HAXPlayerFlavor".equals(Constants.flavor)) {
            this.fragment.mediaName.setText(((SeriesModel) this.items.get(position)).name);
            // Cancelling the previous task stops results from an earlier selection from competing
            // with the new one.
            AsyncTask<Void, Integer, Integer> asyncTask = this.fragment.backgroundTask;
            if (asyncTask != null) {
                asyncTask.cancel(true);
                this.fragment.backgroundTask = null;
            }
            String str = CommonMethods.buildSignedUrl(this.fragment.portalInfo, "get_series_info", ((SeriesModel) this.items.get(position)).seriesId, "series_id");
            SeriesDetailFragment seriesDetailFragment = this.fragment;
            // The task is stored so the next selection can cancel it; its results go to
            // seriesCallback under request code 11011.
            seriesDetailFragment.backgroundTask = new ApiRequestTask(seriesDetailFragment.activity, 11011, str, null, null, seriesDetailFragment.seriesCallback).execute(new Void[0]);
        }
    }
}
