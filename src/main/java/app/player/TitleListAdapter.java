package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

import java.util.List;
import java.util.Objects;

public class TitleListAdapter extends OnChildViewHolderSelectedListener {

    public final ProgramGuideActivity activity;

    public final List items;

    public TitleListAdapter(ProgramGuideActivity programGuideActivity, List list) {
        this.activity = programGuideActivity;
        this.items = list;
    }

    /**
     * Updates the guide's group title and selection whenever a new row gets focus.
     */
    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder child, int position, int subposition) {
        ProgramGuideActivity programGuideActivity = this.activity;
        List list = this.items;
        Objects.requireNonNull(programGuideActivity);
        // Position indexes straight into the item list, so the list must match the adapter's order
        // and every item must be a category row.
        LiveTVModel group = (LiveTVModel) list.get(position);
        programGuideActivity.lastEventGroup.setText(group.categoryName);
        // Title text is set before the group is selected, so both reflect the same group.
        programGuideActivity.getGridListing(group.categoryName);
    }
}
