package app.player;

/** Signs in with an email and password; ReportBinder sends it, this operation takes the reply. */
public final class EmailSignInRequest extends AuthOperation<Object, SignInResult> {
    public final EmailCredential credential;
    public final String tenantId;
    /**
     * Points to this operation itself, so the reply comes back here.
     */
    public final AuthOperation responseListener = this;

    public EmailSignInRequest(String email, String password, String tenantId) {
        super(2);
        this.credential = new EmailCredential(email, password, null);
        this.tenantId = tenantId;
    }

    @Override
    public String getMethodName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public ApiTask<ProviderHolder, Object> buildTask() {
        ApiTask.Builder builder = ApiTask.builder();
        // ReportBinder gets this operation, so it can send the request and pass the reply back.
        builder.call = new ReportBinder(this);
        return builder.build();
    }
}
