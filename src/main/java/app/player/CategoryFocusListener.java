package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Moving through the category list keeps the player's overlay from hiding. */
public class CategoryFocusListener extends OnChildViewHolderSelectedListener {
    public final ControlsFragment fragment;
    public final List<LiveTVModel> categories;

    public CategoryFocusListener(ControlsFragment fragment, List<LiveTVModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        // Every focus change restarts the hide countdown, so the overlay stays up while the user
        // moves through categories.
        fragment.hostActivity.scheduleHideTimer();
    }
}
