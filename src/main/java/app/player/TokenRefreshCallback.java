package app.player;

import com.google.firebase.auth.FirebaseAuth;

/** Takes refreshed tokens: into FirebaseAuth for its user, or to the listener that asked. */
public final class TokenRefreshCallback extends OperationCallback {
    public final TokenListener listener;

    public TokenRefreshCallback(FirebaseAuth auth) {
        super(auth);
        // With no listener, save always goes to the superclass with this FirebaseAuth.
        this.listener = null;
    }

    public TokenRefreshCallback(TokenListener listener) {
        // No FirebaseAuth is passed up, so with a null listener super.save runs without one.
        super(null);
        this.listener = listener;
    }

    @Override
    public void save(TokenSession session, FirebaseUser user) {
        // A listener takes the session instead, and the user is not passed on.
        if (listener != null) {
            listener.onSuccess(session);
        } else {
            super.save(session, user);
        }
    }
}
