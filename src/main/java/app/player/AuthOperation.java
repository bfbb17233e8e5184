package app.player;

import auth.AuthApp;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.SignInService;

/**
 * One call to the sign-in service. The client runs buildTask()'s call, which sends the request and
 * hands the reply to onReply: an error fails the task, tokens and account go to execute(), which by
 * default makes the user, stores it through the callback set with setCallback and completes the
 * task with it.
 */
public abstract class AuthOperation<R, S> {
    public final int type;
    public AuthApp app;
    public FirebaseUser user;
    public SignInCallback tokenStore;
    public SignInCallback failureListener;
    public SignInCallback<R> callback;
    public TokenSession session;
    public SignInService.Reply response;
    public boolean completed;

    public AuthOperation(int type) {
        this.type = type;
    }

    public void setApp(AuthApp app) {
        this.app = app;
    }

    public void setUser(FirebaseUser user) {
        this.user = user;
    }

    public void setCallback(SignInCallback callback) {
        this.tokenStore = callback;
    }

    public void setFailureListener(SignInCallback listener) {
        this.failureListener = listener;
    }

    public abstract String getMethodName();

    /** Sends this request to the service; a request the stand-in does not serve is refused. */
    public SignInService.Reply send(SignInService service) {
        // A subclass serves its request by overriding send. Otherwise the call fails with the
        // method name.
        throw new UnsupportedOperationException(getMethodName() + " is not served by the sign-in stand-in");
    }

    public ApiTask<ProviderHolder, R> buildTask() {
        ApiTask.Builder builder = ApiTask.builder();
        builder.call = new RemoteCall(this);
        return builder.build();
    }

    /**
     * Final, so every caller goes through buildTask, which subclasses may override.
     */
    public final ApiTask<ProviderHolder, R> build() {
        return buildTask();
    }

    /**
     * An error reply marks the operation completed and tells the failure listener, if one is set.
     * Then the mapped Status goes to callback with a null result, and execute is never reached.
     */
    public void onReply(SignInService.Reply reply) {
        if (reply.error != null) {
            Status status = StatusMapper.fromErrorMessage(reply.error);
            completed = true;
            if (failureListener != null) {
                failureListener.onFailure(status);
            }
            callback.onResult(null, status);
            return;
        }
        // Kept for execute, which builds the user from this reply.
        response = reply;
        session = new TokenSession(reply.refreshToken, reply.idToken, reply.expiresIn, "Bearer");
        execute();
    }

    @SuppressWarnings("unchecked")
    public void execute() {
        FirebaseUserImpl signedIn = AuthApiFactory.create(app, response);
        // The session is saved before the result is delivered, so the result handler finds it
        // already stored.
        tokenStore.save(session, signedIn);
        completed = true;
        callback.onResult((R) new UserResponse(signedIn), null);
    }
}
