package auth;

import app.player.AuthOperation;
import app.player.SignInResult;

/** Reauthenticates the current user with a phone credential. */
public final class ReauthPhoneRequest extends AuthOperation<Object, SignInResult> {
    public final PhoneCredential credential;
    public final String tenantId;
    /**
     * The phone credential and tenant id are kept as given; neither is checked here.
     */
    public ReauthPhoneRequest(PhoneCredential credential, String tenantId) {
        super(2);
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "reauthenticateWithPhoneCredential";
    }
}
