package app.player;

import com.evrevan.player.rebrands.connection.SplashActivity;

/**
 * The update dialog's host: the splash screen that downloads the update or goes on.
 */
public class RateActivity implements HostActivity {
    /**
     * The splash screen through which the update dialog acts.
     */
    public final SplashActivity activity;

    public RateActivity(SplashActivity activity) {
        this.activity = activity;
    }
}
