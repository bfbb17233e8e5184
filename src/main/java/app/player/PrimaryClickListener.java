package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.TermsAndConditions;

/** The terms page's first button: closes the page. */
public class PrimaryClickListener implements View.OnClickListener {
    public final TermsAndConditions activity;

    public PrimaryClickListener(TermsAndConditions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing returns to the screen that started the terms page.
        activity.finish();
    }
}
