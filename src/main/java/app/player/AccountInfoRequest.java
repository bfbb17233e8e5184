package app.player;

/** Asks for the account an ID token belongs to. */
public final class AccountInfoRequest {
    public final String idToken;

    public AccountInfoRequest(String idToken) {
        // The token passes checkNotEmpty before it is stored.
        this.idToken = ParcelReader.checkNotEmpty(idToken);
    }
}
