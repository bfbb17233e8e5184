/*
 * Handles poster clicks in the search screen. Long clicks do nothing. A click either hands off to
 * the activity's onReady for one build flavor or opens the playback activity, passing the chosen
 * VOD item and the activity's portal info as extras.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.PlaybackHostActivity;
import com.evrevan.player.rebrands.connection.SearchAllActivity;

public class VodItemClickListener implements PosterAdapter.ItemListener {
    public final SearchAllActivity activity;

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder source, VodModel vodItem, int i) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder source, VodModel vodItem, int i, View view) {
        // Calling equals on the literal makes a null flavor name simply unequal.
        if ("HAXPlayerFlavor".equals(Constants.flavorName)) {
            this.activity.onReady();
            return;
        }
        Intent intent = new Intent(this.activity.context, PlaybackHostActivity.class);
        intent.putExtra("vod_model", vodItem);
        intent.putExtra("portalInfoModel", this.activity.queryParams);
        this.activity.startActivity(intent);
    }

    public VodItemClickListener(SearchAllActivity searchAllActivity) {
        this.activity = searchAllActivity;
    }
}
