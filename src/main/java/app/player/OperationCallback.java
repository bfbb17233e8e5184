package app.player;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

/**
 * For calls about the current user (link, reauthenticate, refresh): new tokens are taken only for
 * the same uid, and a failure saying the user is gone or its token is dead signs out.
 */
public class OperationCallback extends SignInCallback {
    public OperationCallback(FirebaseAuth auth) {
        super(auth);
    }

    @Override
    public void save(TokenSession session, FirebaseUser user) {
        // The user is stored with the new session.
        auth.updateCurrentUser(user, session, true, true);
    }

    @Override
    public void onFailure(Status status) {
        int code = status.getStatusCode();
        // Only these three status codes sign out, and a null auth skips it. Any other failure
        // leaves the user signed in.
        if (auth != null && (code == 17011 || code == 17021 || code == 17005)) {
            auth.signOut();
        }
    }
}
