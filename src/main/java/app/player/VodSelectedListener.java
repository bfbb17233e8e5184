package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.SearchAllActivity;

/** Selection along SearchAllActivity's poster grids: the first commit gives it no action. */
public class VodSelectedListener extends OnChildViewHolderSelectedListener {
    public final SearchAllActivity activity;

    public VodSelectedListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so selection changes in the grids trigger no action.
     */
    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    }
}
