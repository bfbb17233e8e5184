package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/** Reads the twelve fields FirebaseUserImpl.writeToParcel writes. */
public final class FirebaseUserImplCreator implements Parcelable.Creator<FirebaseUserImpl> {
    @Override
    public FirebaseUserImpl createFromParcel(Parcel parcel) {
        // The offset where this object's fields end; the loop reads fields until it.
        int end = ParcelReader.validateObjectHeader(parcel);
        TokenSession tokenData = null;
        MultiFactorInfo primary = null;
        String appName = null;
        String userType = null;
        List<MultiFactorInfo> providerData = null;
        List<String> providerIds = null;
        String version = null;
        // Boolean, not boolean, so an absent field 8 stays null rather than false.
        Boolean anonymous = null;
        AdditionalUserInfo metadata = null;
        // An absent field 10 reads as false; every other absent field stays null.
        boolean isNewUser = false;
        CredentialParser multiFactor = null;
        UserInfoList mfaInfo = null;
        while (parcel.dataPosition() < end) {
            // The low 16 bits hold the field id; the reader uses the whole header to find the
            // field's length.
            int header = parcel.readInt();
            switch (header & 0xffff) {
                case 1:
                    tokenData = ParcelReader.createParcelable(parcel, header, TokenSession.CREATOR);
                    break;
                case 2:
                    primary = ParcelReader.createParcelable(parcel, header, MultiFactorInfo.CREATOR);
                    break;
                case 3:
                    appName = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userType = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    providerData = SafeParcelReader.createTypedList(parcel, header, MultiFactorInfo.CREATOR);
                    break;
                case 6:
                    providerIds = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    version = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    anonymous = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 9:
                    metadata = ParcelReader.createParcelable(parcel, header, AdditionalUserInfo.CREATOR);
                    break;
                case 10:
                    isNewUser = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    multiFactor = ParcelReader.createParcelable(parcel, header, CredentialParser.CREATOR);
                    break;
                case 12:
                    mfaInfo = ParcelReader.createParcelable(parcel, header, UserInfoList.CREATOR);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new FirebaseUserImpl(tokenData, primary, appName, userType, providerData, providerIds, version,
                anonymous, metadata, isNewUser, multiFactor, mfaInfo);
    }

    @Override
    public FirebaseUserImpl[] newArray(int size) {
        return new FirebaseUserImpl[size];
    }
}
