package app.player;

import android.app.Dialog;
import android.view.View;

/**
 * "Later" on the update dialog: closes it and goes on to the main screen.
 */
public final class DeclineClickListener implements View.OnClickListener {
    public final RateActivity host;
    public final Dialog dialog;

    public DeclineClickListener(RateActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the main screen opens through the host's activity.
        dialog.dismiss();
        host.activity.proceedToMain();
    }
}
