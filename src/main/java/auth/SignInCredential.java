package auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A credential FirebaseAuth signs in, links or reauthenticates with. */
public abstract class SignInCredential extends AbstractSafeParcelable {
    /**
     * The provider name, for example "phone" for PhoneCredential.
     */
    public abstract String getProvider();
}
