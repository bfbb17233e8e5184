package app.player;

/** Posted after SeriesDetailFragment's category list is bound: moves focus into it. */
public class SelectionRunnable implements Runnable {
    public final SeriesDetailFragment fragment;

    public SelectionRunnable(SeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs posted after binding, so the grid has children to focus.
        fragment.seasonGrid.requestFocus();
    }
}
