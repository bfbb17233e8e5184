/*
 * Compares two series items using a sort-order string chosen when the sorter is built, matched
 * against the host activity's string resources.
 */
package app.player;

import com.pablofury.neutro.R;

import java.util.Comparator;

public class ItemSorter implements Comparator {
    public final SeriesDetailFragment host;
    public final String order;

    // Orders by name ascending, name descending or by number, depending on the selected sort option
    @Override
    public int compare(Object obj, Object obj2) {
        SeriesModel item = (SeriesModel) obj;
        SeriesModel item2 = (SeriesModel) obj2;
        // Each comparison looks up the resource strings again. An order string that matches none
        // of them returns 0, so all items tie. Numeric order casts the num difference to int, so
        // nums 5 and 3 give 2.
        return this.order.equals(this.host.activity.getString(R.string.str01b1)) ? item.name.compareToIgnoreCase(item2.name) : this.order.equals(this.host.activity.getString(R.string.str01b4)) ? item2.name.compareToIgnoreCase(item.name) : this.order.equals(this.host.activity.getString(R.string.str01b3)) ? (int) (item.num - item2.num) : 0;
    }

    public ItemSorter(SeriesDetailFragment seriesDetailFragment, String str) {
        this.host = seriesDetailFragment;
        this.order = str;
    }
}
