package app.player;

import android.os.Parcel;

import auth.SignInCredential;

/** A provider credential (provider id, ID token, access token) restored from a pending sign-in. */
public final class CredentialParser extends SignInCredential {
    public static final Creator<CredentialParser> CREATOR = new Creator<CredentialParser>() {
        @Override
        public CredentialParser createFromParcel(Parcel parcel) {
            // Reads the strings in the order writeToParcel writes them: provider id, ID token,
            // access token.
            StringTriple fields = new StringTripleCreator().createFromParcel(parcel);
            return new CredentialParser(fields.firstValue, fields.secondValue, fields.thirdValue);
        }

        @Override
        public CredentialParser[] newArray(int size) {
            return new CredentialParser[size];
        }
    };
    public final String providerId;
    public final String idToken;
    public final String accessToken;

    public CredentialParser(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public static CredentialParser parse(ParcelableUserState state) {
        // Copies the three fields as they are. None of them is checked for null here.
        return new CredentialParser(state.providerId, state.idToken, state.accessToken);
    }

    public SignInCredential toCredential() {
        // Returns this same instance, not a copy.
        return this;
    }

    @Override
    public String getProvider() {
        return providerId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match createFromParcel, or the tokens come back in the wrong fields.
        new StringTriple(providerId, idToken, accessToken).writeToParcel(parcel, flags);
    }
}
