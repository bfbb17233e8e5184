package auth;

import app.player.AuthOperation;
import app.player.EmailCredential;
import app.player.SignInResult;

/** Reauthenticates the current user with an email sign-in link. */
public final class ReauthEmailLinkRequest extends AuthOperation<Object, SignInResult> {
    public final EmailCredential credential;
    /**
     * Carries no tenant id, unlike the credential, password and phone reauth requests.
     */
    public ReauthEmailLinkRequest(EmailCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public String getMethodName() {
        return "reauthenticateWithEmailLink";
    }
}
