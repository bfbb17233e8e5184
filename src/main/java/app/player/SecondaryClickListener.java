package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.TermsAndConditions;

/** The terms page's second button: leaves the app. */
public class SecondaryClickListener implements View.OnClickListener {
    public final TermsAndConditions activity;

    public SecondaryClickListener(TermsAndConditions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes this activity and those below it in the task, closing the app.
        activity.finishAffinity();
    }
}
