package app.player;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

/** The multi-screen cannot show this portal: confirming the message closes it. */
public class ErrorDialogListener implements ConfirmListener {
    public final ProgramGuideActivity activity;

    public ErrorDialogListener(ProgramGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirming ends the activity rather than just closing the message.
        activity.finish();
    }
}
