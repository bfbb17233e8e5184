package app.player;

import android.app.Dialog;
import android.view.View;

/** The resume prompt's "continue": plays from the saved percentage. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ResumeDialogCallback owner;
    public final Dialog dialog;

    public ConfirmClickListener(ResumeDialogCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Loads the media first, then dismisses. If loadMedia throws, the dialog stays open.
        owner.task.player.loadMedia();
        dialog.dismiss();
    }
}
