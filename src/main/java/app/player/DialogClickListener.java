package app.player;

import android.app.Dialog;
import android.view.View;

import com.evrevan.player.rebrands.connection.LoginActivity2;

/** "Yes" on the sync screen's notice: closes it; its dismiss listener then records the answer and goes on. */
public class DialogClickListener implements View.OnClickListener {
    /**
     * Kept but unused here; dismiss() below fires the dialog's dismiss listener, which does the
     * recording.
     */
    public final LoginActivity2 activity;
    public final Dialog dialog;

    public DialogClickListener(LoginActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
