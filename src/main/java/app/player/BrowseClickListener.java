/*
 * Routes taps and long presses on channel rows to the host activity: a tap on the stream already
 * selected switches to fragment 1, any other tap selects the channel from items, and a long press
 * opens a channel popup.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BrowseClickListener implements ChannelAdapter.ChannelClickListener {
    public final ContentBrowseFragment owner;
    public final List items;

    public BrowseClickListener(ContentBrowseFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder,
                            LiveTVModel item, int position) {
        // The match is by streamId, so the selected item's streamId must be non-null; a match only
        // switches the view instead of selecting again.
        if (owner.hostActivity.selectedItem != null && owner.hostActivity.selectedItem.liveTVModel.streamId.equals(item.streamId)) {
            owner.hostActivity.showFragment(1);
        }
        else {
            // items is a raw List. The element must be a LiveChannelWithEpg, and position must be a
            // valid index into it.
            LiveChannelWithEpg currentItem = (LiveChannelWithEpg) items.get(position);
            owner.hostActivity.selectItem(currentItem, item.categoryName);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, LiveTVModel item,
                                int channelIndex) {
        owner.hostActivity.showChannelPopup(holder.itemView, item, channelIndex, owner.adapter);
    }
}
