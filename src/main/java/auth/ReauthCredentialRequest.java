package auth;

import app.player.AuthOperation;
import app.player.SignInResult;

/** Reauthenticates the current user with a provider credential. */
public final class ReauthCredentialRequest extends AuthOperation<Object, SignInResult> {
    public final SignInCredential credential;
    public final String tenantId;
    /**
     * Keeps the tenant id with the credential; the link requests carry no tenant.
     */
    public ReauthCredentialRequest(SignInCredential credential, String tenantId) {
        super(2);
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "reauthenticateWithCredential";
    }
}
