package app.player;

/** Changes to a user's profile sent to the auth API. */
public final class ProfileUpdate {
}
