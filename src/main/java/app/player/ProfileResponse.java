package app.player;

/** One user of the auth API's account answer. */
public final class ProfileResponse {
}
