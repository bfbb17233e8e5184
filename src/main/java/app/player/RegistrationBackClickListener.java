/*
 * Sends a click on a view to the registration activity's back handling, just as onBackPressed
 * would run on a back press.
 */
package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.RegistrationActivity;

public class RegistrationBackClickListener implements View.OnClickListener {
    public final RegistrationActivity activity;

    public RegistrationBackClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
