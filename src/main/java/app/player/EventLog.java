package app.player;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The events logged, oldest first, as "origin name timestamp params". */
public class EventLog {
    public final List<String> events = new ArrayList<>();

    /**
     * Synchronized, so concurrent loggers do not interleave entries in the list. params must not
     * be null.
     */
    public synchronized void logEvent(String origin, String name, long timestamp, Bundle params) {
        StringBuilder text = new StringBuilder(origin).append(' ').append(name).append(' ').append(timestamp);
        // Keys are sorted, so the same params always log in the same order whatever the Bundle's
        // order.
        for (String key : new java.util.TreeSet<>(params.keySet())) {
            text.append(' ').append(key).append('=').append(params.get(key));
        }
        events.add(text.toString());
    }
}
