package app.player;

import com.evrevan.player.rebrands.connection.LoginActivity;

/** What the login screen's "enter your credentials" dialog does on retry: checks the saved connection again. */
public class DialogCallback {
    public final LoginActivity activity;

    public DialogCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void retry() {
        // Each retry starts a new check task. Earlier tasks are neither cancelled nor merged.
        new DomainCheckTask(activity).execute();
    }
}
