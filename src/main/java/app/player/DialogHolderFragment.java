/*
 * Shows a dialog supplied by the caller inside a DialogFragment. Callers set the public dialog and
 * cancelListener fields before show, onCreateDialog hands that dialog back, and cancellation is
 * forwarded to the listener when one is set.
 */
package app.player;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogHolderFragment extends DialogFragment {

    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    @Override
    public void onCancel(DialogInterface dialog) {
        // With no listener set, a cancel is ignored here.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a dialog to show, the fragment is not displayed as a dialog
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
