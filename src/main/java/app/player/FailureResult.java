package app.player;

import com.google.android.gms.common.api.Status;

/** A failed sign-in with the credential, email and tenant it was for. */
public final class FailureResult {
    public final Status status;
    public final CredentialParser credential;
    public final String email;
    public final String tenantId;

    /**
     * Stores the values as given, without null checks.
     */
    public FailureResult(Status status, CredentialParser credential, String email, String tenantId) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
    }
}
