package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Moving through the player menu's category grid keeps the menu from hiding. */
public class CategorySelectionHandler extends OnChildViewHolderSelectedListener {
    public final EpgFragment2 fragment;
    public final List<LiveTVModel> categories;

    public CategorySelectionHandler(EpgFragment2 fragment, List<LiveTVModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        // Restarts the menu's hide countdown on each focus change, so the menu stays open while
        // the user moves.
        fragment.resetHideTimer();
    }
}
