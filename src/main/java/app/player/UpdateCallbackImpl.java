package app.player;

import com.evrevan.player.rebrands.connection.SplashActivity;

/**
 * A failed or cancelled update download goes on to the main screen.
 */
public class UpdateCallbackImpl implements UpdateCallback {
    public final SplashActivity activity;

    public UpdateCallbackImpl(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // Either way the splash screen moves on, so the app still starts without the update.
        activity.proceedToMain();
    }
}
