package app.player;

/** Signs in with an email and password, sent by ChainedConsumer with its request key. */
public final class CustomTokenRequest extends AuthOperation<Object, SignInResult> {
    public final SignInRequest key;

    public CustomTokenRequest(String email, String password, String tenantId) {
        super(2);
        // Email and password are checked before the request is built, not left for the server.
        ParcelReader.checkNotEmpty(email);
        ParcelReader.checkNotEmpty(password);
        this.key = new SignInRequest(email, password, tenantId);
    }

    @Override
    public String getMethodName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public ApiTask<ProviderHolder, Object> buildTask() {
        ApiTask.Builder builder = ApiTask.builder();
        // The request itself is sent by ChainedConsumer from this operation's key.
        builder.call = new ChainedConsumer(this);
        return builder.build();
    }
}
