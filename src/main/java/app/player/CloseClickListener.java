package app.player;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the splash screen's "could not fetch" dialog and stays on the splash screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final PrivacyCallback callback;
    public final Dialog dialog;

    public CloseClickListener(PrivacyCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the callback acts; this listener neither dismisses the dialog nor reads the view.
        callback.onStay(dialog);
    }
}
