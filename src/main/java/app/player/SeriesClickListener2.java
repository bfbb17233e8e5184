/*
 * Starts PlaybackHostActivity from the owning series fragment when a series item is clicked,
 * passing the clicked SeriesModel and the fragment's portal info as extras.
 */
package app.player;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.PlaybackHostActivity;

public class SeriesClickListener2 implements CategoryAdapter.ItemClickListener {
    public final SeriesDetailFragment host;

    public SeriesClickListener2(SeriesDetailFragment fragment) {
        host = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, SeriesModel item, int position) {
        Intent intent = new Intent(host.activity, PlaybackHostActivity.class);
        // The receiving activity must read these exact keys, "series_model" and "portalInfoModel";
        // holder and position are ignored.
        intent.putExtra("series_model", item);
        intent.putExtra("portalInfoModel", host.portalInfo);
        host.startActivity(intent);
    }
}
