/*
 * Drives an email-and-password screen that offers an account request, a second credential request,
 * and a dialog for sending a reset email, and goes back to ConnectionsActivity on back. onCreate
 * binds the views and the FirebaseAuth instance into public fields. Each submit listener then
 * copies the two inputs into emailValue and passwordValue, hides the action buttons, shows the
 * progress bar and runs an AuthOperation through the auth instance's apiClient. Results come back
 * on the main thread through listener objects that are given this activity. showAuthError and
 * openConnections are static helpers that take the activity explicitly. A static string table,
 * filled once when the class loads, supplies the intent extra key and the messages.
 */
package com.evrevan.player.rebrands.connection;

import app.player.AuthException;
import auth.AuthApp;
import app.player.CustomTokenListener;
import app.player.AuthTask;
import app.player.RegistrationResultCallback;
import app.player.AuthOperation;
import app.player.BaseActivity;
import app.player.CustomTokenRequest;
import app.player.ParcelReader;
import app.player.AuthApiClient;
import app.player.SignInCallback;
import app.player.CallbackExecutors;
import app.player.ResetEmailClickListener;
import app.player.RegistrationBackClickListener;
import app.player.DialogDismissListener;
import app.player.EmailPasswordRequest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class RegistrationActivity extends BaseActivity {
    /**
     * Filled once by the static initializer below, before any instance or static helper can read
     * it. Index 0 is the ConnectionsActivity extra key, 1 the fallback error text, and 2 and 3 the
     * terms-text argument and format pattern.
     */
    private static String[] strings;
    public Context context;
    public FirebaseAuth auth;
    public TextView registerButton;
    public TextView resetButton;
    public ProgressBar progressBar;
    public EditText emailInput;
    public EditText passwordInput;
    public TextView emailDialogButton;
    public ImageView backButton;
    public TextView errorText;
    public TextView termsText;
    /**
     * Overwritten from the input fields on every register or reset click, so these hold the most
     * recently submitted attempt rather than the live field content.
     */
    public String emailValue;
    public String passwordValue;

    static {
        String[] encoded = {"ScKit-6c8ace03741f893c6ab3581c15bbc322",
                "ScKit-d46e21f845a5778781f8a3a4ab26847df3b5b728991b7a8d811e4f2301557182",
                "ScKit-0d366e141a0367ff1f1a764f067e3b26", "ScKit-8377a529410863caf981d71d90f2eed9"};
        // Each slot is filled at the same index as its source entry, so the order of the decode
        // calls does not matter; the final assignment publishes the whole array at once.
        String[] decoded = new String[4];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        strings = decoded;
    }

    /**
     * Chooses the errorText message from the task's error. An AuthException contributes its
     * errorCode, which CommonMethods.authErrorMessage turns into text. Any other error type,
     * including null (instanceof is false for null), gets the fixed message at strings[1].
     */
    public static void showAuthError(RegistrationActivity registrationactivity, AuthTask resultstream) {
        TextView textview;
        String s;
        if (!(resultstream.getError() instanceof AuthException)) {
            textview = registrationactivity.errorText;
            s = strings[1].toString();
        } else {
            String firebaseError = ((AuthException) resultstream.getError()).errorCode;
            textview = registrationactivity.errorText;
            s = CommonMethods.authErrorMessage(firebaseError);
        }
        textview.setText(s);
    }

    /**
     * Starts ConnectionsActivity with the boolean extra set to false and then finishes this
     * activity, so the registration screen does not stay on the back stack behind it.
     */
    public static void openConnections(RegistrationActivity registrationactivity) {
        Intent intent = new Intent(registrationactivity.context, ConnectionsActivity.class);
        intent.putExtra(strings[0].toString(), false);
        registrationactivity.startActivity(intent);
        registrationactivity.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop this activity: it explicitly launches ConnectionsActivity with
        // the same false extra used by openConnections, then finishes.
        Intent intent = new Intent(this.context, ConnectionsActivity.class);
        intent.putExtra(strings[0].toString(), false);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout001f);
        // context must be set before any listener runs, because the back navigation and the email
        // dialog are both built from it.
        this.context = this;
        this.auth = FirebaseAuth.getInstance();
        this.emailInput = (EditText) findViewById(R.id.id01a1);
        this.passwordInput = (EditText) findViewById(R.id.id01a2);
        this.registerButton = (TextView) findViewById(R.id.id046e);
        this.resetButton = (TextView) findViewById(R.id.id046d);
        this.emailDialogButton = (TextView) findViewById(R.id.id048d);
        this.progressBar = (ProgressBar) findViewById(R.id.id0376);
        LinearLayout header = (LinearLayout) findViewById(R.id.id02ca);
        this.backButton = (ImageView) findViewById(R.id.id0226);
        this.errorText = (TextView) findViewById(R.id.id049c);
        this.termsText = (TextView) findViewById(R.id.id049b);
        this.backButton.setOnClickListener(new RegistrationBackClickListener(this));
        // strings[3] is the format pattern and strings[2] the single argument substituted into it.
        this.termsText.setText(String.format(strings[3].toString(), strings[2].toString()));
        this.registerButton.setOnClickListener(new View.OnClickListener() {
            private static String[] registerStrings;

            @Override
            public void onClick(View view) {
                final RegistrationActivity activity = RegistrationActivity.this;
                RegistrationActivity.this.emailValue = RegistrationActivity.this.emailInput.getText().toString();
                RegistrationActivity.this.passwordValue = RegistrationActivity.this.passwordInput.getText().toString();
                // TextUtils.isEmpty treats only a zero-length string as empty, so whitespace-only
                // input passes. Email is checked first, so when both fields are empty only the
                // email toast shows. The third argument, 1, is Toast.LENGTH_LONG.
                if (TextUtils.isEmpty(RegistrationActivity.this.emailValue)) {
                    Toast.makeText(RegistrationActivity.this.getApplicationContext(), RegistrationActivity.this.getString(R.string.str020f), 1).show();
                } else if (TextUtils.isEmpty(RegistrationActivity.this.passwordValue)) {
                    Toast.makeText(RegistrationActivity.this.getApplicationContext(), RegistrationActivity.this.getString(R.string.str0210), 1).show();
                } else {
                    // Hiding all three buttons before submitting blocks a second request while
                    // this one is pending, since GONE views receive no clicks; the progress bar
                    // takes their place.
                    RegistrationActivity.this.resetButton.setVisibility(View.GONE);
                    RegistrationActivity.this.registerButton.setVisibility(View.GONE);
                    RegistrationActivity.this.emailDialogButton.setVisibility(View.GONE);
                    RegistrationActivity.this.progressBar.setVisibility(View.VISIBLE);
                    // builds the create-account request and runs it, reporting back on the main thread
                    FirebaseAuth auth = activity.auth;
                    String email = RegistrationActivity.this.emailValue;
                    String password = RegistrationActivity.this.passwordValue;
                    // Repeats the emptiness guard on the exact values handed to the request.
                    ParcelReader.checkNotEmpty(email);
                    ParcelReader.checkNotEmpty(password);
                    AuthApiClient apiClient = auth.apiClient;
                    AuthApp app = auth.app;
                    String tenantId = auth.tenantId;
                    // The operation gets the app and a SignInCallback on the same FirebaseAuth
                    // instance before execute. apiClient.execute returns an AuthTask, and the
                    // completion listener is attached to it afterwards.
                    SignInCallback callback = new SignInCallback(auth);
                    AuthOperation operation = new EmailPasswordRequest(email, password, tenantId);
                    operation.setApp(app);
                    operation.setCallback(callback);
                    AuthTask task = apiClient.execute(operation);
                    RegistrationResultCallback listener = new RegistrationResultCallback(activity);
                    // CallbackExecutors.MAIN makes RegistrationResultCallback run on the main
                    // thread, where it can safely touch this activity's views.
                    task.addCompletionListener(CallbackExecutors.MAIN, listener);
                }
            }
        });
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            private static String[] readInputStream;

            static {
                String[] encoded = {"ScKit-147a15dfefa2fcc09c8482e639c0e21654a9ec583f42af52ae1c5a31b643960d",
                        "ScKit-a93046365cd14565d26da712762ba94bc82c76140c4c41b1fd329e42e74386e7"};
                String[] decoded = new String[2];
                decoded[1] = StringDecoder.decode(encoded[1]);
                decoded[0] = StringDecoder.decode(encoded[0]);
                readInputStream = decoded;
            }

            @Override
            public void onClick(View v) {
                final RegistrationActivity activity = RegistrationActivity.this;
                RegistrationActivity.this.emailValue = RegistrationActivity.this.emailInput.getText().toString();
                RegistrationActivity.this.passwordValue = RegistrationActivity.this.passwordInput.getText().toString();
                if (TextUtils.isEmpty(RegistrationActivity.this.emailValue)) {
                    // Unlike the register button, empty fields here put an error on the EditText
                    // itself, using this listener's own string table, instead of showing a toast.
                    RegistrationActivity.this.emailInput.setError(readInputStream[0].toString());
                } else if (TextUtils.isEmpty(RegistrationActivity.this.passwordValue)) {
                    RegistrationActivity.this.passwordInput.setError(readInputStream[1].toString());
                } else {
                    RegistrationActivity.this.resetButton.setVisibility(View.GONE);
                    RegistrationActivity.this.registerButton.setVisibility(View.GONE);
                    RegistrationActivity.this.emailDialogButton.setVisibility(View.GONE);
                    RegistrationActivity.this.progressBar.setVisibility(View.VISIBLE);
                    // builds the sign-in request and runs it, reporting back on the main thread
                    FirebaseAuth auth = activity.auth;
                    String email = RegistrationActivity.this.emailValue;
                    String password = RegistrationActivity.this.passwordValue;
                    ParcelReader.checkNotEmpty(email);
                    ParcelReader.checkNotEmpty(password);
                    AuthApiClient apiClient = auth.apiClient;
                    AuthApp app = auth.app;
                    String tenantId = auth.tenantId;
                    SignInCallback callback = new SignInCallback(auth);
                    // Same submission shape as register, but with CustomTokenRequest and
                    // CustomTokenListener. Both requests take the email, the password and the auth
                    // instance's tenantId.
                    AuthOperation operation = new CustomTokenRequest(email, password, tenantId);
                    operation.setApp(app);
                    operation.setCallback(callback);
                    AuthTask task = apiClient.execute(operation);
                    CustomTokenListener listener = new CustomTokenListener(activity);
                    task.addCompletionListener(CallbackExecutors.MAIN, listener);
                }
            }
        });
        this.emailDialogButton.setOnClickListener(new View.OnClickListener() {
            private static String[] dialogStrings;

            @Override
            public void onClick(View view) {
                Context c = RegistrationActivity.this.context;
                // Read once when the dialog opens; later edits to the main email field do not
                // reach the dialog.
                final String email = RegistrationActivity.this.emailInput.getText().toString();
                final Dialog dialog = new Dialog(c, R.style.ThemeDialog);
                dialog.setContentView(R.layout.layout0072);
                dialog.setCancelable(true);
                TextView resetEmailButton = (TextView) dialog.findViewById(R.id.id00a2);
                TextView cancelEmailButton = (TextView) dialog.findViewById(R.id.btn_back);
                EditText emailInput = (EditText) dialog.findViewById(R.id.id011c);
                TextView errorText = (TextView) dialog.findViewById(R.id.id0463);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.id013c);
                // Prefills only when the main field has text, so an empty main field leaves the
                // dialog's own field as its layout defines it.
                if (!email.isEmpty()) {
                    emailInput.setText(email);
                }
                emailInput.requestFocus();
                errorText.setText("");
                progressBar.setVisibility(View.GONE);
                // ResetEmailClickListener receives the dialog's own views, not the activity's
                // fields, so its progress and errors appear inside the dialog.
                resetEmailButton.setOnClickListener(new ResetEmailClickListener(errorText, emailInput, progressBar, resetEmailButton, cancelEmailButton));
                cancelEmailButton.setOnClickListener(new DialogDismissListener(dialog));
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen; the size is set before show.
                dialog.getWindow().setLayout(-1, -1);
                dialog.show();
            }
        });
    }

    public void fetch(View view) {
        EditText etMaxFieldLength = (EditText) findViewById(R.id.id0438);
    }

    public void save(View view) {
        EditText fieldMaxLengthView = (EditText) findViewById(R.id.id0438);
        CheckBox debugCheckBox = (CheckBox) findViewById(R.id.id01a0);
    }

    public void logout(View view) {
        // Calls signOut on the default FirebaseAuth instance, the same instance onCreate stores in
        // auth.
        FirebaseAuth.getInstance().signOut();
    }
}
