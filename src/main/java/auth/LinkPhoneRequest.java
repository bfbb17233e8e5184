package auth;

import app.player.AuthOperation;
import app.player.SignInResult;

/** Links a phone credential to the current user. */
public final class LinkPhoneRequest extends AuthOperation<Object, SignInResult> {
    public final PhoneCredential credential;
    /**
     * Takes a PhoneCredential, so only the phone provider is linked through this request.
     */
    public LinkPhoneRequest(PhoneCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public String getMethodName() {
        return "linkPhoneAuthCredential";
    }
}
