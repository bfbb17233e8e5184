package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

import java.util.List;

/** A group picked in the multi-screen panel: its channels are listed and the group list closes. */
public class GroupClickListener implements CategoryAdapter2.OnItemSelectedListener {
    public final ProgramGuideActivity activity;
    public final List<LiveTVModel> groups;

    public GroupClickListener(ProgramGuideActivity activity, List<LiveTVModel> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    /**
     * Only the item's category name is used; the holder and position are ignored.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        // The picked category becomes the selected key before its channel listing is requested.
        activity.selectedKey = item.categoryName;
        activity.getGridListing(item.categoryName);
        // Hides the group list and shows the indicator, then moves focus to the channel grid.
        activity.subGrid.setVisibility(View.GONE);
        activity.img_group_indicator.setVisibility(View.VISIBLE);
        activity.channelGrid.requestFocus();
    }
}
