package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Keeps the archive's focused day row, which the host reads for its D-pad rule. */
public class DateSelectedListener extends OnChildViewHolderSelectedListener {
    public final ArchiveFragment fragment;
    public final List<String> dates;

    public DateSelectedListener(ArchiveFragment fragment, List<String> dates) {
        this.fragment = fragment;
        this.dates = dates;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Moving the focus only updates the index; that day is not loaded. dates is not read here.
        fragment.selectedIndex = position;
    }
}
