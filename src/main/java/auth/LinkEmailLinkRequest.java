package auth;

import app.player.AuthOperation;
import app.player.EmailCredential;
import app.player.SignInResult;

/** Links an email sign-in link to the current user. */
public final class LinkEmailLinkRequest extends AuthOperation<Object, SignInResult> {
    public final EmailCredential credential;
    public LinkEmailLinkRequest(EmailCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public String getMethodName() {
        // Reports the same method name as LinkEmailPasswordRequest, so only the class tells the
        // two apart.
        return "linkEmailAuthCredential";
    }
}
