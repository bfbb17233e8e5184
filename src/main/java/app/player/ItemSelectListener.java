/*
 * Turns ItemGrid selection events into ItemHost clicks on the selected SeriesModel, ignoring the
 * view holder and position.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSelectListener implements ItemGrid.OnItemSelected {
    public final ItemHost host;

    public ItemSelectListener(ItemHost itemHost) {
        this.host = itemHost;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder, SeriesModel seriesItem, int position) {
        this.host.onItemClicked(seriesItem);
    }
}
