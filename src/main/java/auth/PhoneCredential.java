package auth;

import android.os.Parcel;

import app.player.StringTriple;
import app.player.StringTripleCreator;

/** A phone credential: the verification id with its SMS code, or the phone number. */
public final class PhoneCredential extends SignInCredential {
    public static final Creator<PhoneCredential> CREATOR = new Creator<PhoneCredential>() {
        @Override
        public PhoneCredential createFromParcel(Parcel parcel) {
            // Reads the three strings in the order writeToParcel writes them: verification id, SMS
            // code, phone number.
            StringTriple fields = new StringTripleCreator().createFromParcel(parcel);
            return new PhoneCredential(fields.firstValue, fields.secondValue, fields.thirdValue);
        }

        @Override
        public PhoneCredential[] newArray(int size) {
            return new PhoneCredential[size];
        }
    };
    public final String verificationId;
    public final String smsCode;
    public final String phoneNumber;

    public PhoneCredential(String verificationId, String smsCode, String phoneNumber) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must keep the order CREATOR reads; swapping two fields would restore a credential with
        // those values crossed.
        new StringTriple(verificationId, smsCode, phoneNumber).writeToParcel(parcel, flags);
    }
}
