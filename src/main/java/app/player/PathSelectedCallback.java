package app.player;

import android.content.Context;
import android.widget.TextView;

import com.evrevan.player.rebrands.AppSettings;

/**
 * Takes the folder picked for recordings: shows it in the record dialog and stores it as the recording path.
 */
public class PathSelectedCallback {
    public final TextView pathView;
    public final Context context;

    public PathSelectedCallback(TextView pathView, Context context) {
        this.pathView = pathView;
        this.context = context;
    }

    public void onPathSelected(String path) {
        pathView.setText(path);
        CustomPreferences preferences = AppSettings.getInstance().getPreferences();
        // The picked path is stored as given, with no check on it.
        preferences.editor.putString("key_recording_storage_path", path);
        preferences.editor.commit();
    }
}
