package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evrevan.player.rebrands.connection.SearchAllActivity;

/** Keeps the row last selected in SearchAllActivity's channel list in the one-element array it is given. */
public class ChannelSelectedListener extends OnChildViewHolderSelectedListener {
    public final SearchAllActivity activity;
    public final View[] selected;

    public ChannelSelectedListener(SearchAllActivity activity, View[] selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // The array must have at least one element. A null holder clears the slot, so readers must
        // allow for null.
        selected[0] = child == null ? null : child.itemView;
    }
}
