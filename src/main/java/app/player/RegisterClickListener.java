package app.player;

import android.content.Intent;
import android.view.View;

import com.evrevan.player.rebrands.connection.LoginActivity;
import com.evrevan.player.rebrands.connection.RegisterActivity;

/** The login screen's second access button: opens the form that adds a portal by its URL. */
public class RegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens RegisterActivity over the login screen; LoginActivity is not finished here.
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
