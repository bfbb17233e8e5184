/*
 * Click handler that sets the player's resume percent to 0, reloads the media and dismisses the
 * dialog; the zero is set before loadMedia so the reload sees it.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import com.evrevan.player.rebrands.connection.PlayerHostActivity;

public final class ResetClickListener implements View.OnClickListener {
    public final ResumeDialogCallback owner;
    public final Dialog dialog;

    public ResetClickListener(ResumeDialogCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlayerHostActivity host = owner.task.player;
        host.resumePercent = 0;
        host.loadMedia();
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
