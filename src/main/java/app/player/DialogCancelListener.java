package app.player;

import android.app.Dialog;
import android.view.View;

import com.evrevan.player.rebrands.connection.LoginActivity2;

/** "No" on the sync screen's notice: closes it without going on and leaves the screen. */
public class DialogCancelListener implements View.OnClickListener {
    public final LoginActivity2 activity;
    public final Dialog dialog;

    public DialogCancelListener(LoginActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dismiss listener is cleared first, so closing here does not run whatever that
        // listener does.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        activity.onBackPressed();
    }
}
