package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Moving through the EPG guide's group list keeps the player's overlay from hiding. */
public class ChannelSelectionListener extends OnChildViewHolderSelectedListener {
    public final EpgFragment fragment;
    public final List<LiveTVModel> groups;

    public ChannelSelectionListener(EpgFragment fragment, List<LiveTVModel> groups) {
        this.fragment = fragment;
        this.groups = groups;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        // Every selection change restarts the hide timer, even one with a null holder; position
        // and groups are not read.
        fragment.hostActivity.scheduleHideTimer();
    }
}
