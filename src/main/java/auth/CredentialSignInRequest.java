package auth;

import app.player.AuthOperation;
import app.player.SignInResult;

/** Signs in with a provider credential. */
public final class CredentialSignInRequest extends AuthOperation<Object, SignInResult> {
    /**
     * Both fields are kept as given; nothing here checks the credential or the tenant id.
     */
    public final SignInCredential credential;
    public final String tenantId;
    public CredentialSignInRequest(SignInCredential credential, String tenantId) {
        super(2);
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "signInWithCredential";
    }
}
