package auth;

import app.player.AuthOperation;
import app.player.EmailCredential;
import app.player.SignInResult;

/** Links an email and password to the current user. */
public final class LinkEmailPasswordRequest extends AuthOperation<Object, SignInResult> {
    public final EmailCredential credential;
    public LinkEmailPasswordRequest(EmailCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public String getMethodName() {
        // Shares this method name with LinkEmailLinkRequest, so the name alone does not tell
        // password from link.
        return "linkEmailAuthCredential";
    }
}
