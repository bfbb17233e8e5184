package app.player;

import android.view.View;
import android.widget.Toast;


import com.evrevan.player.rebrands.connection.RegistrationActivity;
import com.pablofury.neutro.R;

/**
 * Ends a sign-in from RegistrationActivity: on success it says so and goes back to the
 * connections; on failure it shows the error and gives the buttons back.
 */
public final class CustomTokenListener implements TaskListener {
    public final RegistrationActivity activity;

    public CustomTokenListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(AuthTask task) {
        // On success the buttons stay hidden, since the screen moves on to the connections.
        if (task.isSuccessful()) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.account_signed_in),
                    Toast.LENGTH_LONG).show();
            RegistrationActivity.openConnections(activity);
            return;
        }
        // The error is shown first. Then the spinner hides and the action buttons come back so the
        // user can try again.
        RegistrationActivity.showAuthError(activity, task);
        activity.progressBar.setVisibility(View.GONE);
        activity.resetButton.setVisibility(View.VISIBLE);
        activity.registerButton.setVisibility(View.VISIBLE);
        activity.emailDialogButton.setVisibility(View.VISIBLE);
    }
}
