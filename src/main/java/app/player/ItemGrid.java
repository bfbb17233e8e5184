package app.player;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid of series that reports the series selected in it.
 */
public final class ItemGrid {

    /**
     * Private, because the class only holds the nested listener type.
     */
    private ItemGrid() {
    }

    public interface OnItemSelected {
        void onItemSelected(RecyclerView.ViewHolder viewHolder, SeriesModel item, int position);
    }
}
