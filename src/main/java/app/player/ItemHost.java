package app.player;

/**
 * A screen that opens the series picked in its grid.
 */
public interface ItemHost {
    /**
     * Called with the series picked in the screen's grid.
     */
    void onItemClicked(SeriesModel item);
}
