package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.LoginActivity;

/** The login screen's first access button: tries the saved connection's login again. */
public class RetryClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public RetryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Back to the first server, so the new domain check walks the list from its start.
        activity.serverIndex = 0;
        new DomainCheckTask(activity).execute();
    }
}
