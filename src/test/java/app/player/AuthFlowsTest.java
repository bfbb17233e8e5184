package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import auth.PhoneCredential;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthFlowsTest {
    /**
     * Every callback appends one line here, so a test can check both which callbacks ran and in
     * what order.
     */
    private final List<String> heard = new ArrayList<>();

    private final AuthCallbacks callbacks = new AuthCallbacks() {
        @Override
        public void onFailure(Status status) {
            heard.add("failure " + status.getStatusCode());
        }

        @Override
        public void onFailure(FailureResult result) {
            heard.add("failure " + result.status.getStatusCode() + " " + result.email);
        }

        @Override
        public void onCodeSent(String verificationId) {
            heard.add("sent " + verificationId);
        }

        @Override
        public void onVerificationCompleted(PhoneCredential credential) {
            heard.add("completed " + credential.verificationId + " " + credential.smsCode);
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
            heard.add("timeout " + verificationId);
        }

        @Override
        public IBinder asBinder() {
            // The tests call these callbacks directly, so no Binder is needed.
            return null;
        }
    };

    /**
     * JUnit builds a new test instance per test, so heard and this callback start empty in each
     * test.
     */
    private final PhoneVerificationCallback callback = new PhoneVerificationCallback(callbacks, PhoneAuthManager.logger);

    @Test
    public void domainListParserReadsAuthorizedDomainsAndRefusesBadJson() throws Exception {
        DomainListParser parser = new DomainListParser();
        // parse's result is cast back to DomainListParser to read the domains it filled in.
        assertEquals(Arrays.asList("a.com", "b.org"),
                ((DomainListParser) parser.parse("{\"authorizedDomains\":[\"a.com\",\"b.org\"]}")).domains);
        // A missing authorizedDomains key yields an empty list, not an error.
        assertTrue(parser.parseDomains("{}").domains.isEmpty());
        try {
            parser.parse("not json");
            fail();
        } catch (DatabaseException expected) {
            // The error has to quote the input that failed to parse.
            assertTrue(expected.getMessage().contains("not json"));
        }
    }

    @Test
    public void browserSessionStoreClearsItsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = BrowserSessionStore.getSessionPrefs(context, "app");
        prefs.edit().putString("a", "1").putInt("b", 2).apply();
        BrowserSessionStore.clearAll(prefs);
        // Reopening the same named store must find neither the string nor the int key left.
        assertTrue(BrowserSessionStore.getSessionPrefs(context, "app").getAll().isEmpty());
    }

    @Test
    public void smsCodeCallbackDeliversRetrievedCodeTimesOutAndFails() {
        PhoneAuthManager manager = new PhoneAuthManager();
        // One pending entry per number: +1 already holds a retrieved code, +2 has timeout 0, and
        // +3 will fail.
        PendingVerification auto = new PendingVerification(60, true);
        auto.smsCode = "123456";
        auto.callbacks.add(callback);
        manager.pendingVerifications.put("+1", auto);
        PendingVerification late = new PendingVerification(0, true);
        late.callbacks.add(callback);
        manager.pendingVerifications.put("+2", late);
        PendingVerification failing = new PendingVerification(60, true);
        failing.callbacks.add(callback);
        manager.pendingVerifications.put("+3", failing);
        new SmsCodeCallback(manager, callback, "+1").onCodeSent("v1");
        new SmsCodeCallback(manager, callback, "+2").onCodeSent("v2");
        new SmsCodeCallback(manager, callback, "+3").onVerificationFailed(new Status(17044, "bad"));
        // For +1 the code-sent report comes before completion with the stored code; timeout 0
        // gives an immediate timeout right after sending; failure reports only the status code.
        assertEquals(Arrays.asList("sent v1", "completed v1 123456", "sent v2", "timeout v2", "failure 17044"), heard);
        // Each of the three outcomes removes its number from the pending map.
        assertTrue(manager.pendingVerifications.isEmpty());
    }

    @Test
    public void credentialClientUsesValidSessionOrRefreshesAndReportsRefusals() {
        List<Object> sent = new ArrayList<>();
        AuthApi api = new AuthApi() {
            @Override
            public void sendAccountRequest(AccountInfoRequest request, TokenListener listener) {
                sent.add(request.idToken);
            }

            @Override
            public void sendTokenRequest(RefreshTokenRequest request, TokenRefreshCallback cb) {
                sent.add(request.refreshToken.refreshToken);
            }

            @Override
            public void sendUpdateRequest(ProfileUpdate update, TokenListener listener) {
            }

            @Override
            public void send(IdTokenRequest request, TokenListener listener) {
            }
        };
        CredentialClient client = new CredentialClient(api);
        List<Object> results = new ArrayList<>();
        TokenListener<TokenSession> listener = new TokenListener<TokenSession>() {
            @Override
            public void onSuccess(TokenSession result) {
                results.add(result.accessToken);
            }

            @Override
            public void onError(String message) {
                results.add(message);
            }
        };
        // A session that is still valid goes straight to the listener with no request; the one
        // built with 0L counts as expired and is refreshed with its refresh token.
        client.fetchCredentialById(new TokenSession("r1", "fresh", 3600L, "Bearer").toJson(), listener);
        client.fetchCredentialById(new TokenSession("r2", "old", 3600L, "Bearer", 0L).toJson(), listener);
        assertEquals(Collections.singletonList("fresh"), results);
        // The stub never answers, so the r2 refresh appears only in sent and never in results.
        assertEquals(Collections.singletonList("r2"), sent);

        VerifyResponse confirm = new VerifyResponse();
        confirm.needsConfirmation = true;
        confirm.email = "a@b.c";
        // needsConfirmation reports failure 17012 with the email through the callback and sends
        // nothing.
        CredentialClient.deliverCredentialResult(client, confirm, callback, listener);
        VerifyResponse ok = new VerifyResponse();
        ok.idToken = "id";
        ok.refreshToken = "r";
        // A response carrying tokens leads to an account request with its id token, so sent gains
        // "id".
        CredentialClient.deliverCredentialResult(client, ok, callback, listener);
        assertEquals(Collections.singletonList("failure 17012 a@b.c"), heard);
        assertEquals(Arrays.asList("r2", "id"), sent);
    }

    @Test
    public void listenersTurnErrorsIntoStatusesAndEmptyUserListsIntoErrors() {
        // These error paths run with null first arguments; the test expects EMAIL_NOT_FOUND to
        // give 17011 and INVALID_PASSWORD 17009.
        new TokenCallback(null, callback).onError("EMAIL_NOT_FOUND");
        new PhoneSignInListener(null, "x", callback).onError("INVALID_PASSWORD");
        List<String> errors = new ArrayList<>();
        TokenListener log = new TokenListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(String message) {
                errors.add(message);
            }
        };
        // An empty user list goes to the TokenListener as "No users" and adds nothing to heard.
        new FirstUserTask(null, log, callback, null, null).onSuccess(new UsersResponse(new ArrayList<>()));
        assertEquals(Arrays.asList("failure 17011", "failure 17009"), heard);
        assertEquals(Collections.singletonList("No users"), errors);
    }

    @Test
    public void serviceProxySendsRequestUnderItsCode() {
        int[] seen = new int[2];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy writes this interface descriptor first.
                data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                seen[0] = code;
                seen[1] = data.readInt();
                reply.writeNoException();
                return true;
            }
        };
        new FirebaseAuthServiceProxy(remote).requestToken(new TokenRequest(), null);
        // requestToken must use transaction code 111, and the first int after the descriptor must
        // be 1.
        assertEquals(111, seen[0]);
        assertEquals(1, seen[1]);
    }

    @Test
    public void providerInitializerNeedsKeyAndBuildsClientOnMainLooper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClientHandle handle = (ClientHandle) new ProviderInitializer(new ApiKeyHolder("key"), context).call();
        // The client is bound to the main looper and keeps the key holder it was given.
        assertSame(Looper.getMainLooper(), handle.client.looper);
        assertNotNull(handle.client.keyHolder);
        try {
            new ProviderInitializer(new ApiKeyHolder(""), context).call();
            fail();
        } catch (IllegalArgumentException expected) {
            // an empty key stops the call
        }
    }
}
