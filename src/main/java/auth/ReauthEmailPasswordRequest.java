package auth;

import app.player.AuthOperation;
import app.player.SignInResult;

import com.google.firebase.auth.internal.SignInService;

/** Reauthenticates the current user with its email and password. */
public final class ReauthEmailPasswordRequest extends AuthOperation<Object, SignInResult> {
    public final String email;
    public final String password;
    public final String tenantId;

    public ReauthEmailPasswordRequest(String email, String password, String tenantId) {
        super(2);
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "reauthenticateWithEmailPassword";
    }

    @Override
    public SignInService.Reply send(SignInService service) {
        // Reauthentication here is a plain sign-in with the stored email, password and tenant id.
        // The service's reply is returned to the caller as it is.
        return service.signIn(email, password, tenantId);
    }
}
