package app.player;

import android.util.Log;

/** A tagged debug log. */
public class AuthLogger {
    public final String tag;

    public AuthLogger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
