/*
 * Handles a series click in a category list for the series detail fragment. Under one build flavor
 * it asks the host activity to open the series directly. Otherwise it starts PlaybackHostActivity
 * with the series and portal info as extras.
 */
package app.player;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.PlaybackHostActivity;

public class SeriesClickListener implements CategoryAdapter.ItemClickListener {
    public final SeriesDetailFragment owner;

    @Override
    public void onItemClick(RecyclerView.ViewHolder baseViewHolder, SeriesModel seriesModel, int n) {

        if ("HAXPlayerFlavor".equals(Constants.flavor)) {
            owner.activity.openSeries(null, seriesModel);
        } else {
            final Intent intent = new Intent(this.owner.activity, PlaybackHostActivity.class);
            intent.putExtra("series_model", seriesModel);
            intent.putExtra("portalInfoModel", owner.portalInfo);
            owner.startActivity(intent);
        }
    }

    public SeriesClickListener(SeriesDetailFragment owner) {
        super();
        this.owner = owner;
    }
}
