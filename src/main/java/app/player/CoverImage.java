package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The provider id (1), raw user info (2) and new-user flag (3) of a sign-in result. */
public final class CoverImage extends AbstractSafeParcelable {
    public static final Creator<CoverImage> CREATOR = new Creator<CoverImage>() {
        @Override
        public CoverImage createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String providerId = null;
            String rawUserInfo = null;
            boolean isNewUser = false;
            // Reads fields in any order until the object's end. A field that is absent keeps its
            // initial null or false.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of the header carry the field id.
                switch (header & 0xffff) {
                    case 1:
                        providerId = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        rawUserInfo = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        isNewUser = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped, so parcels carrying extra fields still read.
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading did not stop exactly at the object's end.
            ParcelReader.ensureAtEnd(parcel, end);
            return new CoverImage(providerId, rawUserInfo, isNewUser);
        }

        @Override
        public CoverImage[] newArray(int size) {
            return new CoverImage[size];
        }
    };
    public final String providerId;
    public final String rawUserInfo;
    public final boolean isNewUser;

    public CoverImage(String providerId, String rawUserInfo, boolean isNewUser) {
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.isNewUser = isNewUser;
    }

    /**
     * Only the new-user flag is set. providerId and rawUserInfo stay null.
     */
    public CoverImage(boolean isNewUser) {
        this(null, null, isNewUser);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 3 must match the cases in createFromParcel, or the values land in the
        // wrong fields.
        ParcelReader.writeString(parcel, 1, providerId, false);
        ParcelReader.writeString(parcel, 2, rawUserInfo, false);
        ParcelReader.writeBoolean(parcel, 3, isNewUser, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
