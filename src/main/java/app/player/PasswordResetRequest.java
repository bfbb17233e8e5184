package app.player;


import com.google.firebase.auth.internal.SignInService;

/** Asks the service to send a password reset email; the task completes with no user. */
public final class PasswordResetRequest extends AuthOperation<Object, SignInResult> {
    public final String email;
    public final String tenantId;

    public PasswordResetRequest(String email, String tenantId) {
        super(4);
        // A null or empty email throws here, before anything is sent; tenantId may be null.
        this.email = ParcelReader.checkNotEmpty(email);
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "sendPasswordResetEmail";
    }

    @Override
    public SignInService.Reply send(SignInService service) {
        return service.sendPasswordReset(email, tenantId);
    }

    @Override
    public void execute() {
        // Completes with no user and no error; completed is set before the callback runs.
        completed = true;
        callback.onResult(null, null);
    }
}
