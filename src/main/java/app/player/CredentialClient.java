/*
 * Turns a verify response into either a failure report or a signed-in session, and sends every
 * network call through the held AuthApi. deliverCredentialResult is the entry point. Failures go
 * straight to the PhoneVerificationCallback, while successes become a TokenSession that
 * sendCredentialRequest uses to request account info. Later steps run in task objects passed as
 * continuations, so results arrive asynchronously through the callback or the TokenListener.
 * fetchCredentialById answers at once when a stored session is still valid and otherwise refreshes
 * it first.
 */
package app.player;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class CredentialClient {
    /**
     * All requests go through this api; the static helpers reach it through the client instance
     * they receive.
     */
    public final AuthApi api;

    public CredentialClient(AuthApi api) {
        this.api = api;
    }

    public static void deliverCredentialResult(final CredentialClient credentialsClient, final VerifyResponse response, final PhoneVerificationCallback phoneVerificationCallback, final TokenListener tokenListener) {
        // A pending confirmation or any non-empty error text counts as failure; TextUtils.isEmpty
        // treats a null message like an empty one, so both take the success path.
        boolean isFailure = response.needsConfirmation || !TextUtils.isEmpty(response.errorMessage);
        if (isFailure) {
            CredentialParser credentialParser = response.getCredential();
            final String str = response.email;
            final String str2 = response.tenantId;
            Status status;
            // When confirmation is needed the fixed status wins, even if an error message is also
            // present.
            if (response.needsConfirmation) {
                status = new Status(17012, null);
            } else {
                status = StatusMapper.fromErrorMessage(response.errorMessage);
            }
            // The failure carries the parsed credential, email and tenant id, so the receiver can
            // still act on them.
            final FailureResult failureResult = new FailureResult(status, credentialParser, str, str2);
            // A null callback throws NullPointerException here, after the failure result is built
            // but before anything is delivered.
            Objects.requireNonNull(phoneVerificationCallback);
            try {
                phoneVerificationCallback.callback.onFailure(failureResult);
            } catch (RemoteException e) {
                // A RemoteException during delivery is only logged; the failure is neither retried
                // nor rethrown.
                AuthLogger authLogger = phoneVerificationCallback.logger;
                Object[] objArr = new Object[0];
                Log.e(authLogger.tag, authLogger.format("RemoteException when sending failure result with credential", objArr), e);
            }
            // Returning here keeps a failure response from also starting the success path below.
            return;
        }
        // Success path: the token type is always Bearer, and expiresIn is boxed as a Long for the
        // session.
        TokenSession session = new TokenSession(response.refreshToken, response.idToken, Long.valueOf(response.expiresIn), "Bearer");
        credentialsClient.sendCredentialRequest(session, response.providerId, response.rawUserInfo, response.isNewUser, response.getCredential(), phoneVerificationCallback, tokenListener);
    }

    public static void requestCredentialUpdate(final CredentialClient credentialsClient, final PhoneVerificationCallback phoneVerificationCallback, final TokenSession tokenSession, final ProfileUpdate profileUpdate, final TokenListener tokenListener) {
        Objects.requireNonNull(phoneVerificationCallback, "null reference");
        // A null tokenSession throws NullPointerException on this read, since only the callback is
        // checked above.
        String str = tokenSession.accessToken;
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest(str);
        // Account info is fetched with the current access token; FirstUserTask holds the session
        // and the pending ProfileUpdate to continue once the reply arrives.
        credentialsClient.api.sendAccountRequest(accountInfoRequest, new FirstUserTask(credentialsClient, tokenListener, phoneVerificationCallback, tokenSession, profileUpdate));
    }

    public static void requestVerification(final CredentialClient credentialsClient, final PhoneVerificationCallback phoneVerificationCallback, final TokenSession tokenSession, final ProfileResponse profileResponse, final ProfileUpdate profileUpdate, final TokenListener tokenListener) {
        // All five inputs are checked up front, so a null fails here rather than later inside the
        // asynchronous AccountUpdateTask.
        Objects.requireNonNull(phoneVerificationCallback, "null reference");
        Objects.requireNonNull(tokenSession, "null reference");
        Objects.requireNonNull(profileResponse, "null reference");
        Objects.requireNonNull(profileUpdate, "null reference");
        Objects.requireNonNull(tokenListener, "null reference");
        credentialsClient.api.sendUpdateRequest(profileUpdate, new AccountUpdateTask(credentialsClient, profileUpdate, profileResponse, phoneVerificationCallback, tokenSession, tokenListener));
    }

    public final void fetchCredentialById(String str, final TokenListener<TokenSession> tokenListener) {
        ParcelReader.checkNotEmpty(str);
        TokenSession session = TokenSession.parse(str);
        // A still-valid session goes to the listener synchronously, with no network call.
        if (session.isValid()) {
            tokenListener.onSuccess(session);
            return;
        }
        // Otherwise the refresh token is exchanged, and TokenRefreshCallback reports the outcome
        // to the listener.
        String str2 = session.refreshToken;
        RefreshTokenRequest refreshRequest = new RefreshTokenRequest(str2);
        this.api.sendTokenRequest(refreshRequest, new TokenRefreshCallback(tokenListener));
    }

    public final void sendCredentialRequest(final TokenSession tokenSession, final String str, final String str2, final Boolean bool, final CredentialParser credentialParser, final PhoneVerificationCallback phoneVerificationCallback, final TokenListener tokenListener) {
        Objects.requireNonNull(tokenSession, "null reference");
        Objects.requireNonNull(tokenListener, "null reference");
        Objects.requireNonNull(phoneVerificationCallback, "null reference");
        // The lookup uses only the access token; provider id, raw user info, new-user flag and
        // credential ride along in CredentialRequestTask until the reply arrives.
        String str3 = tokenSession.accessToken;
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest(str3);
        this.api.sendAccountRequest(accountInfoRequest, new CredentialRequestTask(tokenListener, str2, str, bool, credentialParser, phoneVerificationCallback, tokenSession));
    }

    public static void submitCredential(final CredentialClient credentialsClient, final TokenSession tokenSession, final String str, final Boolean bool, final PhoneVerificationCallback phoneVerificationCallback, final TokenListener tokenListener) {
        // Shortcut with no provider id and no credential; both reach CredentialRequestTask as
        // null.
        credentialsClient.sendCredentialRequest(tokenSession, null, str, bool, null, phoneVerificationCallback, tokenListener);
    }
}
