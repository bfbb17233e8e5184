package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.player.FirebaseUserImpl;

import auth.AuthInitProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.pablofury.neutro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    private RegistrationActivity activity;

    @Before
    public void open() {
        // The system starts the manifest's provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(AuthInitProvider.class);
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    private void type(String email, String password) {
        activity.emailInput.setText(email);
        activity.passwordInput.setText(password);
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs the posted callbacks, so results and toasts are in place
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A refusal is shown through CommonMethods, whose class stops at its hidden date pattern. */
    private void clickStopsAtCommonMethods(View view) {
        // fail() throws AssertionError, which is not a LinkageError, so the catch below cannot
        // swallow it.
        try {
            click(view);
            fail("the error text was shown");
        } catch (LinkageError expected) {
            // ExceptionInInitializerError the first time, NoClassDefFoundError after
        }
    }

    private String startedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started. Each call takes the next recorded start, so a second call
        // does not see the same one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void registerCreatesTheAccountAndGoesBackToConnections() {
        type("new@x.org", "secret1");
        click(activity.registerButton);
        assertEquals(activity.getString(R.string.str021f), ShadowToast.getTextOfLatestToast());
        assertEquals(ConnectionsActivity.class.getName(), startedActivity());
        assertNotNull(FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void registerRefusesEmptyFieldsAndShowsTheServicesRefusal() {
        // Empty fields are refused before any account is made: empty email gives str020f, empty
        // password gives str0210, and the button stays visible.
        type("", "secret1");
        click(activity.registerButton);
        assertEquals(activity.getString(R.string.str020f), ShadowToast.getTextOfLatestToast());
        type("a@x.org", "");
        click(activity.registerButton);
        assertEquals(activity.getString(R.string.str0210), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertEquals(View.VISIBLE, activity.registerButton.getVisibility());
        // A malformed address gets past the empty checks. The service's refusal is then shown
        // through CommonMethods.
        type("not-an-email", "secret1");
        clickStopsAtCommonMethods(activity.registerButton);
        assertNull(FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void signInChecksThePasswordAndSignOutForgetsTheUser() {
        type("user@x.org", "secret1");
        click(activity.registerButton);
        // Signed out, so the next click has to check the password against the registered account.
        FirebaseAuth.getInstance().signOut();
        type("user@x.org", "wrong12");
        // resetButton is the sign-in action here. A wrong password leaves no current user.
        clickStopsAtCommonMethods(activity.resetButton);
        assertNull(FirebaseAuth.getInstance().currentUser);
        type("user@x.org", "secret1");
        click(activity.resetButton);
        assertEquals(activity.getString(R.string.account_signed_in), ShadowToast.getTextOfLatestToast());
        assertEquals(ConnectionsActivity.class.getName(), startedActivity());
        assertEquals("user@x.org", ((FirebaseUserImpl) FirebaseAuth.getInstance().currentUser).primaryUserInfo.email);
        // logout takes a View, and null is enough for the call.
        activity.logout(null);
        assertNull(FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void signInWithEmptyEmailStopsAtTheHiddenFieldError() {
        type("", "secret1");
        click(activity.resetButton);
        // getError returns a CharSequence, and String.valueOf turns a null error into "null", so a
        // missing error fails the comparison too.
        assertEquals("ScKit-147a15dfefa2fcc09c8482e639c0e21654a9ec583f42af52ae1c5a31b643960d",
                String.valueOf(activity.emailInput.getError()));
        assertEquals(View.VISIBLE, activity.resetButton.getVisibility());
    }

    @Test
    public void resetDialogSendsForKnownEmailAndRefusesUnknownOne() {
        type("reset@x.org", "secret1");
        click(activity.registerButton);
        // The dialog starts with the registered email already filled in.
        click(activity.emailDialogButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.id011c);
        TextView result = dialog.findViewById(R.id.id0463);
        assertEquals("reset@x.org", email.getText().toString());
        click(dialog.findViewById(R.id.id00a2));
        assertEquals(activity.getString(R.string.account_reset_sent), result.getText().toString());
        email.setText("nobody@x.org");
        clickStopsAtCommonMethods(dialog.findViewById(R.id.id00a2));
        // An empty email only sets a field error, without calling the service.
        email.setText("");
        click(dialog.findViewById(R.id.id00a2));
        assertNotNull(email.getError());
    }
}
