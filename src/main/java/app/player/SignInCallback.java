package app.player;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Made from a FirebaseAuth, it installs a signed-in user with its tokens there (any uid). Made
 * from an operation and the response of its task, it completes that task with the result or error.
 */
public class SignInCallback<R> {
    public final FirebaseAuth auth;
    public final AuthOperation owner;
    public final AuthResponse<R> outcome;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
        this.owner = null;
        this.outcome = null;
    }

    public SignInCallback(AuthOperation owner, AuthResponse<R> outcome) {
        this.auth = null;
        this.owner = owner;
        this.outcome = outcome;
    }

    public void save(TokenSession session, FirebaseUser user) {
        // Works only for an instance built from a FirebaseAuth. With the other constructor, auth
        // is null and this call throws NullPointerException.
        auth.updateCurrentUser(user, session, true, false);
    }

    public void onFailure(Status status) {
    }

    /**
     * Needs the operation constructor, since outcome is null otherwise. A non-null error wins over
     * any result.
     */
    public void onResult(R result, Status error) {
        if (error != null) {
            outcome.setException(TaskUtils.toException(error));
        } else {
            outcome.setResult(result);
        }
    }
}
