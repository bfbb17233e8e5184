/*
 * Dialog click handler that stores version code 52 in the given preferences, dismisses the dialog
 * and has the splash activity go on to its main screen.
 */
package app.player;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evrevan.player.rebrands.connection.SplashActivity;

public class ResetVersionClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public final SharedPreferences sharedPreferences;

    /**
     * The int argument is accepted but not stored.
     */
    public ResetVersionClickListener(SplashActivity splashActivity, SharedPreferences sharedPreferences, int i) {
        this.activity = splashActivity;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor editorEdit = this.sharedPreferences.edit();
        editorEdit.putInt("version_code", 52);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so proceeding does not wait on storage.
        editorEdit.apply();
        dialogInterface.dismiss();
        this.activity.proceedToMain();
    }
}
