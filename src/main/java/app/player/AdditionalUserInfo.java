package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The provider id (1) and user name (2) that came with a sign-in. */
public final class AdditionalUserInfo extends AbstractSafeParcelable {
    public static final Creator<AdditionalUserInfo> CREATOR = new Creator<AdditionalUserInfo>() {
        @Override
        public AdditionalUserInfo createFromParcel(Parcel parcel) {
            // Reads the StringTriple layout; the third field is dropped.
            StringTriple fields = new StringTripleCreator().createFromParcel(parcel);
            return new AdditionalUserInfo(fields.firstValue, fields.secondValue);
        }

        @Override
        public AdditionalUserInfo[] newArray(int size) {
            return new AdditionalUserInfo[size];
        }
    };
    public final String providerId;
    public final String username;

    public AdditionalUserInfo(String providerId, String username) {
        this.providerId = providerId;
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must match createFromParcel: provider id first, user name second, and null in the third
        // slot that is ignored on read.
        new StringTriple(providerId, username, null).writeToParcel(parcel, flags);
    }
}
