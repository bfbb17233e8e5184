package app.player;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * "Select" in the folder picker: hands the folder shown to the record dialog and closes the picker.
 */
public final class SelectPathClickListener implements View.OnClickListener {
    public final PathSelectedCallback callback;
    public final TextView currentPath;
    public final Dialog dialog;

    public SelectPathClickListener(PathSelectedCallback callback, TextView currentPath, Dialog dialog) {
        this.callback = callback;
        this.currentPath = currentPath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The path is the label's text, so the label must show the final folder; the picker closes
        // after the callback returns.
        callback.onPathSelected(currentPath.getText().toString());
        dialog.dismiss();
    }
}
