package app.player;

import android.os.Bundle;

/** Receives a generated event id, or null when none could be made. */
public interface EventIdCallback {
    /**
     * Implementations must handle a null Bundle.
     */
    void onResult(Bundle result);
}
