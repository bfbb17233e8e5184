package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * "Proceed" on the storage-access prompt: opens the system folder picker; BaseActivity stores the folder granted
 * (request 3).
 */
public final class DialogProceedListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    /**
     * The context must be an Activity; onClick casts it.
     */
    public DialogProceedListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The prompt closes before the picker opens. Request code 3 must match the one
        // BaseActivity checks for the result.
        dialog.dismiss();
        ((Activity) context).startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 3);
    }
}
