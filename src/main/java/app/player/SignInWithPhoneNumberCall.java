/*
 * Phone-number sign-in operation. The constructor wraps the credential and string in a KeyRequest;
 * buildTask routes the call through a RemoteCall bound to this operation. execute turns the
 * response into a user, saves it with the session and completes the callback with a UserResponse.
 */
package app.player;

import auth.PhoneCredential;

import java.util.Objects;

public final class SignInWithPhoneNumberCall extends AuthOperation<Object, SignInResult> {
    public final KeyRequest request;

    public SignInWithPhoneNumberCall(PhoneCredential credential, String str) {
        super(2);
        // A null credential fails here with "null reference" rather than when the request is sent.
        Objects.requireNonNull(credential, "null reference");
        this.request = new KeyRequest(credential, str);
    }

    @Override
    public final ApiTask<ProviderHolder, Object> buildTask() {
        ApiTask.Builder builder = ApiTask.builder();
        builder.call = new RemoteCall(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        FirebaseUserImpl firebaseUserImplCreate = AuthApiFactory.create(app, response);
        tokenStore.save(session, firebaseUserImplCreate);
        UserResponse userResponse = new UserResponse(firebaseUserImplCreate);
        // completed is set before the callback runs, so the callback already sees the operation as
        // finished.
        completed = true;
        callback.onResult(userResponse, null);
    }

    @Override
    public final String getMethodName() {
        return "signInWithPhoneNumber";
    }
}
