package app.player;

import com.google.firebase.auth.FirebaseAuth;

/** Tells an auth's token observers and ID-token listeners of a token change. */
public final class AuthStateNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final ErrorState state;

    public AuthStateNotifier(FirebaseAuth auth, ErrorState state) {
        this.auth = auth;
        this.state = state;
    }

    @Override
    public void run() {
        // Observers get the state before listeners get the auth. Both run on the thread that runs
        // this.
        for (AuthStateObserver observer : auth.idTokenObservers) {
            observer.onTokenChanged(state);
        }
        for (FirebaseAuth.IdTokenListener listener : auth.idTokenListeners) {
            listener.onIdTokenChanged(auth);
        }
    }
}
