package app.player;

import android.os.Parcel;

import auth.SignInCredential;

/** An email with its password, or with the sign-in link sent to it. */
public final class EmailCredential extends SignInCredential {
    public static final Creator<EmailCredential> CREATOR = new Creator<EmailCredential>() {
        @Override
        public EmailCredential createFromParcel(Parcel parcel) {
            // The three strings are read in the order writeToParcel writes them: email, password,
            // link.
            StringTriple fields = new StringTripleCreator().createFromParcel(parcel);
            return new EmailCredential(fields.firstValue, fields.secondValue, fields.thirdValue);
        }

        @Override
        public EmailCredential[] newArray(int size) {
            return new EmailCredential[size];
        }
    };
    public final String email;
    public final String password;
    public final String signInLink;

    public EmailCredential(String email, String password, String signInLink) {
        // Email must be non-empty. Password and link are not checked, and EmailSignInRequest
        // passes a null link.
        this.email = ParcelReader.checkNotEmpty(email);
        this.password = password;
        this.signInLink = signInLink;
    }

    @Override
    public String getProvider() {
        // Reports "password" whether the credential holds a password or a link.
        return "password";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        new StringTriple(email, password, signInLink).writeToParcel(parcel, flags);
    }
}
