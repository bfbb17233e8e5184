package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/** The focused show's description goes to the archive screen's header. */
public class ShowSelectedListener extends OnChildViewHolderSelectedListener {
    public final ArchiveFragment fragment;

    public ShowSelectedListener(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Position is -1 when nothing is selected. Only a ShowAdapter's items have descriptions,
        // so any other adapter leaves the header unchanged.
        if (position >= 0 && parent.getAdapter() instanceof ShowAdapter) {
            fragment.headerText.setText(((ShowAdapter) parent.getAdapter()).items.get(position).description);
        }
    }
}
