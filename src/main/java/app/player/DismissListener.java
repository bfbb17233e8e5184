package app.player;

import android.content.DialogInterface;

import com.evrevan.player.rebrands.connection.SplashActivity;

/**
 * Closing the "what's new" dialog in any way goes on to the main screen, unless its button already did.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;

    public DismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The button's path finishes the activity first, so this check stops a second
        // proceedToMain.
        if (!activity.isFinishing()) {
            activity.proceedToMain();
        }
    }
}
