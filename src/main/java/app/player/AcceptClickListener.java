package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * "Allow" on the storage-permission dialog: closes it and asks for the permission again (request 1001).
 */
public final class AcceptClickListener implements View.OnClickListener {
    public final ModelHolder holder;
    public final Dialog dialog;

    public AcceptClickListener(ModelHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, so the system permission prompt is not shown beneath it.
        dialog.dismiss();
        // The updater's context must be an Activity, or the cast throws.
        ActivityCompat.requestPermissions((Activity) holder.apkUpdater.context, ApkUpdater.storagePermissions, 1001);
    }
}
