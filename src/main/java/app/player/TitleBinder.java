/*
 * When a channel is selected, shows its category name in the fragment's channel-name text and has
 * the fragment load the schedule for that name.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TitleBinder implements CategoryAdapter2.OnItemSelectedListener {

    public final ProgramDetailFragment owner;
    public final List<LiveTVModel> items;

    public TitleBinder(ProgramDetailFragment owner, List<LiveTVModel> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemSelected(
            RecyclerView.ViewHolder holder,
            LiveTVModel item,
            int position) {
        // Looks up by position in the list given at construction, not via the item argument, so
        // that list must match the adapter's order; an out-of-range position throws.
        LiveTVModel selected = items.get(position);
        owner.channelNameText.setText(selected.categoryName);
        owner.loadSchedule(selected.categoryName);
    }
}
