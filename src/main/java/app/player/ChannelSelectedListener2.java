package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Moving along the EPG guide's group strip keeps the player's overlay from hiding. */
public class ChannelSelectedListener2 extends OnChildViewHolderSelectedListener {
    public final EpgFragment3 fragment;
    public final List<LiveTVModel> groups;

    public ChannelSelectedListener2(EpgFragment3 fragment, List<LiveTVModel> groups) {
        this.fragment = fragment;
        this.groups = groups;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        // Every selection change restarts the hide timer, even one with a null holder; position
        // and groups are not read.
        fragment.presenter.scheduleHideTimer();
    }
}
