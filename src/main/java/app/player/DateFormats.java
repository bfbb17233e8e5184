package app.player;

import android.content.res.Resources;

/** Unit helpers of the list adapters. */
public final class DateFormats {
    private DateFormats() {
    }

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
