package com.google.firebase.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.player.AuthResultToken;
import app.player.AuthTask;
import app.player.CustomTokenRequest;
import app.player.EmailSignInRequest;
import app.player.OperationCallback;
import app.player.SignInCallback;
import app.player.UserResponse;

import auth.AuthApp;
import auth.AuthInitProvider;
import auth.ReauthEmailPasswordRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.player.AuthException;
import app.player.EmailPasswordRequest;

/**
 * The plain Application keeps the app's own application class from running; auth is started by the
 * provider in startApp instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseAuthTest {

    @Before
    public void startApp() {
        // The system starts the manifest's provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(AuthInitProvider.class);
    }

    /**
     * Gives the operation the app and a callback, then runs it through the API client. The
     * returned task holds either the result or the error.
     */
    private static AuthTask<Object> run(FirebaseAuth auth, app.player.AuthOperation<Object, ?> operation,
            SignInCallback callback) {
        operation.setApp(auth.app);
        operation.setCallback(callback);
        return auth.apiClient.execute(operation);
    }

    /**
     * Fails the test if the task succeeded; otherwise returns the AuthException code, such as
     * ERROR_WRONG_PASSWORD.
     */
    private static String errorOf(AuthTask<?> task) {
        assertFalse(task.isSuccessful());
        return ((AuthException) task.getError()).errorCode;
    }

    @Test
    public void signUpSignInRefreshAndSignOutRunThroughTheAppsAuth() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertSame(auth, FirebaseAuth.getInstance(AuthApp.getInstance()));
        List<String> tokens = new ArrayList<>();
        // Records the token of each state change the listener receives.
        auth.setListener(state -> tokens.add(state.token));

        AuthTask<Object> signUp = run(auth, new EmailPasswordRequest("flow@x.org", "secret1", null), new SignInCallback(auth));
        assertTrue(signUp.isSuccessful());
        String uid = ((UserResponse) signUp.getResult()).user.getUid();
        assertEquals(uid, auth.currentUser.getUid());
        assertTrue(((UserResponse) signUp.getResult()).user.isNewUser);
        // The listener is called on the main looper, so its single call is only seen after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tokens.size());

        String first = auth.currentUser.getAccessToken();
        // loadItems(false) gives the current token; loadItems(true) gets a new one whose sub claim
        // is the uid.
        assertEquals(first, auth.loadItems(false).getResult().token);
        AuthTask<AuthResultToken> refreshed = auth.loadItems(true);
        assertTrue(refreshed.isSuccessful());
        assertEquals(auth.currentUser.getAccessToken(), refreshed.getResult().token);
        assertEquals(uid, ((java.util.Map<?, ?>) refreshed.getResult().claims).get("sub"));

        auth.signOut();
        assertNull(auth.currentUser);
        // After signOut there is no user, so asking for a token fails instead of returning a stale
        // one.
        assertEquals("ERROR_NO_SIGNED_IN_USER", errorOf(auth.loadItems(false)));

        // Both requests sign back in to the account made above; neither creates a new user.
        AuthTask<Object> signIn = run(auth, new CustomTokenRequest("flow@x.org", "secret1", null), new SignInCallback(auth));
        assertEquals(uid, ((UserResponse) signIn.getResult()).user.getUid());
        AuthTask<Object> again = run(auth, new EmailSignInRequest("flow@x.org", "secret1", null), new SignInCallback(auth));
        assertFalse(((UserResponse) again.getResult()).user.isNewUser);
        assertEquals(uid, auth.currentUser.getUid());
    }

    @Test
    public void serviceRefusalsFailTheTaskWithTheirCodeAndLeaveTheUser() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        run(auth, new EmailPasswordRequest("taken@x.org", "secret1", null), new SignInCallback(auth));
        String uid = auth.currentUser.getUid();
        // The service's EMAIL_EXISTS, INVALID_PASSWORD and EMAIL_NOT_FOUND reach the task as these
        // ERROR_ codes.
        assertEquals("ERROR_EMAIL_ALREADY_IN_USE",
                errorOf(run(auth, new EmailPasswordRequest("taken@x.org", "other12", null), new SignInCallback(auth))));
        assertEquals("ERROR_WRONG_PASSWORD",
                errorOf(run(auth, new CustomTokenRequest("taken@x.org", "wrong12", null), new SignInCallback(auth))));
        assertEquals("ERROR_USER_NOT_FOUND",
                errorOf(run(auth, new EmailSignInRequest("nobody@x.org", "secret1", null), new SignInCallback(auth))));
        // A refused call leaves the signed-in user as it was.
        assertEquals(uid, auth.currentUser.getUid());
    }

    @Test
    public void reauthenticationTakesTokensOnlyForTheSameUser() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        run(auth, new EmailPasswordRequest("one@x.org", "secret1", null), new SignInCallback(auth));
        run(auth, new EmailPasswordRequest("two@x.org", "secret2", null), new SignInCallback(auth));
        // The second sign-up replaced the first, so "two" is current.
        String current = auth.currentUser.getUid();
        String token = auth.currentUser.getAccessToken();
        ReauthEmailPasswordRequest other = new ReauthEmailPasswordRequest("one@x.org", "secret1", null);
        other.setUser(auth.currentUser);
        // Reauthenticating as another account succeeds, but neither the current user nor its token
        // changes.
        assertTrue(run(auth, other, new OperationCallback(auth)).isSuccessful());
        assertEquals(current, auth.currentUser.getUid());
        assertEquals(token, auth.currentUser.getAccessToken());
        ReauthEmailPasswordRequest same = new ReauthEmailPasswordRequest("two@x.org", "secret2", null);
        same.setUser(auth.currentUser);
        run(auth, same, new OperationCallback(auth));
        // Reauthenticating as the current user does replace its token.
        assertNotEquals(token, auth.currentUser.getAccessToken());
    }

    @Test
    public void tokenIsRefreshedBeforeItRunsOutWhileSomeoneListens() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.setListener(state -> { });
        run(auth, new EmailPasswordRequest("timer@x.org", "secret1", null), new SignInCallback(auth));
        String first = auth.currentUser.getAccessToken();
        // Tokens last 3600 s. The token is unchanged at 50 minutes but new by 56, so the refresh
        // falls between 50 and 56 minutes, before the 60-minute expiry.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(50));
        assertEquals(first, auth.currentUser.getAccessToken());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6));
        assertNotEquals(first, auth.currentUser.getAccessToken());
    }
}
