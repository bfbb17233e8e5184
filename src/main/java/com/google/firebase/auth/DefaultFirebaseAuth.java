package com.google.firebase.auth;

import auth.AuthApp;

/** The FirebaseAuth an app gets from FirebaseAuth.getInstance(). */
public final class DefaultFirebaseAuth extends FirebaseAuth {
    /**
     * Only passes the app to FirebaseAuth and adds no state or behaviour of its own.
     */
    public DefaultFirebaseAuth(AuthApp app) {
        super(app);
    }
}
