package app.player;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.google.firebase.auth.FirebaseAuth;
import com.pablofury.neutro.R;

/**
 * The reset dialog's send button: asks for a password reset email for the typed address through
 * the app's FirebaseAuth, then shows in the dialog that it was sent, or why not.
 */
public final class ResetEmailClickListener implements View.OnClickListener {
    public final TextView errorText;
    public final EditText emailInput;
    public final ProgressBar progressBar;
    public final TextView resetButton;
    public final TextView cancelButton;

    public ResetEmailClickListener(TextView errorText, EditText emailInput, ProgressBar progressBar, TextView resetButton,
            TextView cancelButton) {
        this.errorText = errorText;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public void onClick(View view) {
        // Trimmed so an address of only spaces counts as empty and is refused without sending a
        // request.
        String email = emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            emailInput.setError(view.getContext().getString(R.string.str020f));
            return;
        }
        // Clears the last result and hides both buttons while the request runs, so it cannot be
        // sent twice or cancelled halfway.
        errorText.setText("");
        progressBar.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        PasswordResetRequest request = new PasswordResetRequest(email, auth.tenantId);
        request.setApp(auth.app);
        AuthTask<Object> task = auth.apiClient.execute(request);
        // Runs on the main executor because it touches views; the buttons return whatever the
        // outcome.
        task.addCompletionListener(CallbackExecutors.MAIN, done -> {
            progressBar.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            if (done.isSuccessful()) {
                errorText.setText(R.string.account_reset_sent);
            } else {
                // Every failure must be an AuthException; the cast throws otherwise.
                errorText.setText(CommonMethods.authErrorMessage(((AuthException) done.getError()).errorCode));
            }
        });
    }
}
