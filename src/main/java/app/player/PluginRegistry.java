/*
 * Holds the context, preferences and analytics source, plus a mutable, unsynchronized handlers map
 * keyed by string that starts empty.
 */
package app.player;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PluginRegistry {
    public final Context context;
    public final Preferences preferences;
    public final AnalyticsSource analytics;
    public final Map<String, Handler2> handlers = new HashMap<>();

    public PluginRegistry(Context ctx, Preferences prefs, AnalyticsSource source) {
      context = ctx;
      preferences = prefs;
      analytics = source;
    }
}
