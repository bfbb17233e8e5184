/*
 * Handles taps on channel search results by opening the tapped item in the search activity, first
 * showing a PIN dialog when the item has parental control set.
 */
package app.player;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.SearchAllActivity;

public class ChannelClickListener implements ChannelAdapter.ChannelClickListener {

    public final SearchAllActivity activity;

    public ChannelClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(
            RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        // Items without parental control skip the dialog and open at once.
        if (item.parentalControl) {
            // Locked item: open only once the dialog reports back
            DialogHelper.showPinDialog(activity.context, new DialogResultListener() {
                @Override
                public void onResult(Dialog dialog, String result) {
                    // The item is opened from inside the dialog's callback, so it happens only
                    // after that dialog reports a result.
                    activity.openSearchResult(item);
                }
            });
        } else {
            activity.openSearchResult(item);
        }
    }

    /**
     * Long presses are accepted and do nothing.
     */
    @Override
    public void onItemLongClick(
            RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
    }
}
