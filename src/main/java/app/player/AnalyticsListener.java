package app.player;

import android.os.Bundle;

/** Receives one analytics event, by name with its parameters. */
public interface AnalyticsListener {
    /**
     * name identifies the event; params holds its values.
     */
    void onEvent(String name, Bundle params);
}
