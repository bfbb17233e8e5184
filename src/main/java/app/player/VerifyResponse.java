package app.player;

/** The auth API's answer to a credential sign-in. */
public final class VerifyResponse {
    public String email;
    public String errorMessage;
    public long expiresIn;
    public String idToken;
    public boolean isNewUser;
    public boolean needsConfirmation;
    public String providerId;
    public String rawUserInfo;
    public String refreshToken;
    public String tenantId;
    public CredentialParser credential;

    /**
     * Null until the credential field has been set.
     */
    public CredentialParser getCredential() {
        return credential;
    }
}
