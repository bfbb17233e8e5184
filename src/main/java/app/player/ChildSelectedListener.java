/*
 * Saves the position of whichever child a leanback grid reports as selected into the owning
 * MovieDetailFragment, where handleUpKey compares it against 6.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

public class ChildSelectedListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final MovieDetailFragment owner;

    public ChildSelectedListener(MovieDetailFragment f) {
        this.owner = f;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent,
                                          RecyclerView.ViewHolder child,
                                          int position, int subposition) {
        owner.focusedPosition = position;
    }
}
