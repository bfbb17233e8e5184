/*
 * When the dialog is dismissed, stores the zapping_btns_dd flag as true, marks the login activity
 * as connected and then starts its sync and launch step.
 */
package app.player;

import android.content.DialogInterface;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.connection.LoginActivity2;

public class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final LoginActivity2 activity;

    public DialogDismissListener2(final LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        final CustomPreferences instance = AppSettings.getInstance().getPreferences();
        instance.editor.putBoolean("zapping_btns_dd", true);
        instance.editor.commit();
        // connected is set before syncAndLaunch runs, so that call sees the activity as connected.
        this.activity.connected = true;
        this.activity.syncAndLaunch();
    }
}
