package app.player;

import android.content.Intent;
import android.view.View;

import com.evrevan.player.rebrands.connection.ConnectionsActivity;
import com.evrevan.player.rebrands.connection.TermsAndConditions;

/** The connections screen's info button: opens the terms and conditions page. */
public class ShowInfoClickListener implements View.OnClickListener {
    public final ConnectionsActivity activity;

    public ShowInfoClickListener(ConnectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Explicit intent to the terms page. Under the default launch mode, each click starts
        // another instance of it.
        activity.startActivity(new Intent(activity, TermsAndConditions.class));
    }
}
