package app.player;

import android.content.SharedPreferences;

/**
 * A PreferenceStore kept in SharedPreferences. Each value is written under its key and under
 * keyFor(key), the copy that PreferenceWriteTask compares against.
 */
public class SharedPreferenceStore extends PreferenceStore<String> {
    public final SharedPreferences prefs;

    public SharedPreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String keyFor(String key) {
        // Example: the copy of key "volume" is stored under "volume.last".
        return key + ".last";
    }

    public SharedPreferences.Editor edit() {
        // Each call gives a new editor; its changes persist only after commit or apply.
        return prefs.edit();
    }
}
