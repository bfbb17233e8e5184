package app.player;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Unit helpers of the list adapters and the account panel. */
public final class DateFormats {
    /** The day a catch-up programme belongs to, in the device's zone; programmes are grouped under it. */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE dd/MM/yyyy", Locale.getDefault());

    private DateFormats() {
    }

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dpToPx(int dp) {
        // Uses the system density, not an activity's. E.g. 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A time in milliseconds written with the pattern, in the device's zone. */
    public static String format(long millis, String pattern) {
        // Builds a new formatter on every call, so separate calls share no formatter state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
