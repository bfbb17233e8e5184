package app.player;

import android.os.Bundle;

public final class EventParams {
    private EventParams() {
    }

    /** Puts the screen name as "_sn", unless one is there and overwrite is off. */
    public static void putScreenInfo(String screen, Bundle params, boolean overwrite) {
        // A null screen never writes, and an existing "_sn" is kept unless overwrite is set.
        if (screen != null && (overwrite || !params.containsKey("_sn"))) {
            params.putString("_sn", screen);
        }
    }
}
