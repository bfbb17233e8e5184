package app.player;

import android.app.Dialog;
import android.view.View;

/** A button of the login screen's dialog: closes it, then retries through the callback when there is one. */
public class RetryListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogCallback callback;

    public RetryListener(Dialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first so the retry runs with the dialog gone; with a null callback the button
        // only closes it.
        dialog.dismiss();
        if (callback != null) {
            callback.retry();
        }
    }
}
