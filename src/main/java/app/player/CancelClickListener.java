package app.player;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel on a dialog: closes it and tells its owner.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DialogListener listener;
    public final Dialog dialog;

    public CancelClickListener(DialogListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, so the owner is told only once the dialog is closed; a cancel counts as
        // a failure.
        dialog.dismiss();
        listener.onFailed();
    }
}
