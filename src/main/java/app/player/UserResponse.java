package app.player;

/** The result of a sign-in: the signed-in user. */
public final class UserResponse {
    public final FirebaseUserImpl user;

    public UserResponse(FirebaseUserImpl user) {
        this.user = user;
    }
}
