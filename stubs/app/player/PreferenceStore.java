/*
 * Stand-in for the remote-logging SDK's preference store (see BugfenderSdk): it holds the app's
 * SharedPreferences for the logger and stores nothing of its own.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore<T> {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, Object helper, SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
