package app.player;

import com.google.firebase.auth.FirebaseAuth;

/** Tells an auth's state listeners that the signed-in user changed. */
public final class UserChangeNotifier implements Runnable {
    public final FirebaseAuth auth;

    public UserChangeNotifier(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public void run() {
        // Listeners are called in list order, on whatever thread runs this.
        for (FirebaseAuth.AuthStateListener listener : auth.authStateListeners) {
            listener.onAuthStateChanged(auth);
        }
    }
}
