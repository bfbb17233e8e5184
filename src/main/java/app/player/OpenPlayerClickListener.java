package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.ConnectionsActivity;

/** The connections screen's player button: opens the demo stream in the player. */
public class OpenPlayerClickListener implements View.OnClickListener {
    public final ConnectionsActivity activity;

    public OpenPlayerClickListener(ConnectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on; the activity opens the player itself.
        activity.openPlayerDirectly(view);
    }
}
