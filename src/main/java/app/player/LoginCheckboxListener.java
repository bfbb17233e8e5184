package app.player;

import android.view.View;
import android.widget.CompoundButton;

import com.evrevan.player.rebrands.connection.LoginActivity;

/** The login form's checkbox: shows the username and password rows while it is checked. */
public class LoginCheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public LoginCheckboxListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // GONE rather than INVISIBLE, so the hidden rows take no space in the form.
        int visibility = checked ? View.VISIBLE : View.GONE;
        activity.linear_username.setVisibility(visibility);
        activity.linear_password.setVisibility(visibility);
    }
}
