package app.player;

/** The callback kind a sign-in operation reports to. */
public interface SignInResult {
}
