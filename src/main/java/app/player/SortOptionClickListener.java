package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The sort order picked in a catalogue's sort popup (by number, by name A-Z, by name Z-A): the shown films or
 * series are sorted in place and the sort button names the order.
 */
public class SortOptionClickListener implements OptionAdapter.Listener {
    public final MovieDetailFragment2 movies;
    public final SeriesDetailFragment series;
    public final List<String> options;
    public final boolean dismiss;

    public SortOptionClickListener(MovieDetailFragment2 fragment, List<String> options, boolean dismiss) {
        this.movies = fragment;
        this.series = null;
        this.options = options;
        this.dismiss = dismiss;
    }

    public SortOptionClickListener(SeriesDetailFragment fragment, List<String> options, boolean dismiss) {
        this.movies = null;
        this.series = fragment;
        this.options = options;
        this.dismiss = dismiss;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The clicked label is both shown on the button and compared against the sort strings.
        final String order = options.get(position);
        // A series listener is handled here and returns early. Otherwise movies is the one set, by
        // the other constructor.
        if (series != null) {
            series.optionsText.setText(String.format(series.activity.getString(R.string.str01df), order));
            // Sorting waits until both the list and its adapter exist; the label changes either
            // way.
            if (series.seasonEpisodes != null && series.seriesAdapter != null) {
                Collections.sort(series.seasonEpisodes, new ItemSorter(series, order));
                series.seriesAdapter.notifyDataSetChanged();
            }
            if (dismiss) series.optionsPopup.dismiss();
            return;
        }
        final MovieDetailFragment2 host = movies;
        host.sortButton.setText(String.format(host.hostActivity.getString(R.string.str01df), order));
        if (host.relatedItems != null && host.relatedAdapter != null) {
            // Sorted in place, so the adapter is only told that its data changed.
            Collections.sort(host.relatedItems, new Comparator<VodModel>() {
                @Override
                public int compare(VodModel a, VodModel b) {
                    // The sort strings are read from resources again on every comparison. The
                    // first match gives name A-Z, the second name Z-A, ignoring case.
                    if (order.equals(host.hostActivity.getString(R.string.str01b1))) return a.name.compareToIgnoreCase(b.name);
                    if (order.equals(host.hostActivity.getString(R.string.str01b4))) return b.name.compareToIgnoreCase(a.name);
                    // Any other label, including the by-number one, sorts ascending by num.
                    return Long.compare(a.num, b.num);
                }
            });
            host.relatedAdapter.notifyDataSetChanged();
        }
        // The popup stays open unless the listener was made to dismiss it.
        if (dismiss) host.popupWindow.dismiss();
    }
}
