package app.player;

/** Posted after a category list is bound: moves focus into it. */
public class GridFocusRunnable implements Runnable {
    public final MovieDetailFragment2 fragment2;
    public final MovieDetailFragment fragment;

    /**
     * Each constructor sets exactly one of the two fields and leaves the other null.
     */
    public GridFocusRunnable(MovieDetailFragment2 fragment) {
        this.fragment2 = fragment;
        this.fragment = null;
    }

    public GridFocusRunnable(MovieDetailFragment fragment) {
        this.fragment2 = null;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The screen that built this runnable decides which grid gets focus.
        if (fragment2 != null) {
            fragment2.episodeGrid.requestFocus();
        } else {
            fragment.horizontalGrid.requestFocus();
        }
    }
}
