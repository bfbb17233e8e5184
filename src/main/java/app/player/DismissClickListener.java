package app.player;

import android.app.Dialog;
import android.view.View;

/**
 * Leaves the app from the splash screen's "could not fetch" dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PrivacyCallback callback;
    public final Dialog dialog;

    public DismissClickListener(PrivacyCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is handed on so the callback can close it while leaving.
        callback.onLeave(dialog);
    }
}
