package auth;

import app.player.AuthOperation;
import app.player.EmailCredential;
import app.player.SignInResult;

/** Signs in with an email sign-in link. */
public final class EmailLinkSignInRequest extends AuthOperation<Object, SignInResult> {
    public final EmailCredential credential;
    /**
     * The email credential is kept as given; nothing here checks it.
     */
    public EmailLinkSignInRequest(EmailCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public String getMethodName() {
        return "sendSignInLinkToEmail";
    }
}
