package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ParcelablePlaybackInfo: the user (1), the sign-in info (2) and the credential (3). */
public final class ParcelCreator implements Parcelable.Creator<ParcelablePlaybackInfo> {
    @Override
    public ParcelablePlaybackInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        FirebaseUserImpl user = null;
        CoverImage cover = null;
        CredentialParser credential = null;
        // Fields may come in any order; the low 16 bits of each header give the field id.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xffff) {
                case 1:
                    user = ParcelReader.createParcelable(parcel, header, FirebaseUserImpl.CREATOR);
                    break;
                case 2:
                    cover = ParcelReader.createParcelable(parcel, header, CoverImage.CREATOR);
                    break;
                case 3:
                    credential = ParcelReader.createParcelable(parcel, header, CredentialParser.CREATOR);
                    break;
                // An unknown id is skipped, so a parcel with more fields still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at end. A field that never came stays null in the
        // result.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelablePlaybackInfo(user, cover, credential);
    }

    @Override
    public ParcelablePlaybackInfo[] newArray(int size) {
        return new ParcelablePlaybackInfo[size];
    }
}
