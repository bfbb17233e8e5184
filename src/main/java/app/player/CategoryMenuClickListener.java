package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** The sort order picked in MovieDetailFragment's sort popup: the category strip is sorted and shown again. */
public class CategoryMenuClickListener implements OptionAdapter.Listener {
    public final MovieDetailFragment fragment;
    public final ArrayList<String> items;
    public final boolean dismiss;

    public CategoryMenuClickListener(MovieDetailFragment fragment, ArrayList<String> items, boolean dismiss) {
        this.fragment = fragment;
        this.items = items;
        this.dismiss = dismiss;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Final so the comparator can capture it.
        final String order = items.get(position);
        // Without a movie list nothing is sorted, but the popup still closes below.
        if (fragment.movies != null) {
            Collections.sort(fragment.movies, new Comparator<VodModel>() {
                @Override
                public int compare(VodModel a, VodModel b) {
                    // Compares against localized labels, so the label text picked decides the
                    // order: ascending name, then descending name.
                    if (order.equals(fragment.activity.getString(R.string.str01b1))) return a.name.compareToIgnoreCase(b.name);
                    if (order.equals(fragment.activity.getString(R.string.str01b4))) return b.name.compareToIgnoreCase(a.name);
                    // Any other label sorts by num, ascending.
                    return Long.compare(a.num, b.num);
                }
            });
            fragment.populateGrid();
        }
        // Runs whether or not a list was sorted.
        if (dismiss) fragment.popupWindow.dismiss();
    }
}
