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
            RecyclerView.l34b0Km4cSbDpIexL holder, ChannelModel item, int position) {
        if (item.locked) {
            // Locked item: open only once the dialog reports back
            DialogHelper.showPinDialog(activity.context, new DialogResultListener() {
                @Override
                public void onResult(Dialog dialog, String result) {
                    activity.openSearchResult(item);
                    if (item != null) {
                        DatabaseHelper.getInstance(activity.context).saveEntry(item.id, item.type);
                    }
                }
            });
        } else {
            activity.openSearchResult(item);
            DatabaseHelper.getInstance(activity.context).saveEntry(item.id, item.type);
        }
    }

    @Override
    public void onItemLongClick(
            RecyclerView.l34b0Km4cSbDpIexL holder, ChannelModel item, int position) {
    }
}
