package app.player;

import android.app.Activity;
import android.view.View;

/** The back arrow of a screen: does what the back key does there. */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes the same way as the back key, so a screen's own back handling still applies.
        activity.onBackPressed();
    }
}
