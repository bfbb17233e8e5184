package app.player;


import com.google.firebase.auth.internal.SignInService;

/** Creates an account with an email and password and signs it in. */
public final class EmailPasswordRequest extends AuthOperation<Object, SignInResult> {
    public final String email;
    public final String password;
    public final String tenantId;

    /**
     * Email and password must both be non-empty. tenantId is not checked and reaches the service
     * as given.
     */
    public EmailPasswordRequest(String email, String password, String tenantId) {
        super(2);
        this.email = ParcelReader.checkNotEmpty(email);
        this.password = ParcelReader.checkNotEmpty(password);
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "createUserWithEmailAndPassword";
    }

    @Override
    public SignInService.Reply send(SignInService service) {
        return service.createAccount(email, password, tenantId);
    }
}
