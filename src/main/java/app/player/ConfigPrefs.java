package app.player;

import android.content.SharedPreferences;

/** Remote config's metadata preferences. */
public class ConfigPrefs {
    /**
     * The preferences object is held, not copied, so writes made elsewhere show here.
     */
    public final SharedPreferences preferences;

    public ConfigPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
