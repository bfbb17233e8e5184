package auth;

import app.player.AuthOperation;
import app.player.SignInResult;

/** Links a provider credential to the current user. */
public final class LinkCredentialRequest extends AuthOperation<Object, SignInResult> {
    public final SignInCredential credential;
    /**
     * The credential is kept as given; nothing is checked here.
     */
    public LinkCredentialRequest(SignInCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public String getMethodName() {
        return "linkFederatedCredential";
    }
}
