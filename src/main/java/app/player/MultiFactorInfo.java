package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One provider's data of a user (the "firebase" entry holds the primary one): uid (1), provider id
 * (2), email (3), raw user info (4), its title is the provider id.
 */
public final class MultiFactorInfo extends AbstractSafeParcelable implements Titled {
    public static final Creator<MultiFactorInfo> CREATOR = new Creator<MultiFactorInfo>() {
        @Override
        public MultiFactorInfo createFromParcel(Parcel parcel) {
            // The returned end is where this object's data stops, and fields are read until then.
            int end = ParcelReader.validateObjectHeader(parcel);
            // Fields missing from the parcel stay null.
            String uid = null;
            String providerId = null;
            String email = null;
            String rawUserInfo = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a header hold the field id, matching the ids written in
                // writeToParcel.
                switch (header & 0xffff) {
                    case 1:
                        uid = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        providerId = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        email = ParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        rawUserInfo = ParcelReader.createString(parcel, header);
                        break;
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at end.
            ParcelReader.ensureAtEnd(parcel, end);
            return new MultiFactorInfo(uid, providerId, email, rawUserInfo);
        }

        @Override
        public MultiFactorInfo[] newArray(int size) {
            return new MultiFactorInfo[size];
        }
    };
    public final String uid;
    public final String providerId;
    public final String email;
    public final String rawUserInfo;

    public MultiFactorInfo(String uid, String providerId, String email, String rawUserInfo) {
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.rawUserInfo = rawUserInfo;
    }

    @Override
    public String getTitle() {
        // The provider id serves as the title.
        return providerId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // putOpt skips null values, so absent fields are left out of the JSON rather than written
        // as null.
        try {
            // The key is userId even though the field is uid.
            json.putOpt("userId", uid);
            json.putOpt("providerId", providerId);
            json.putOpt("email", email);
            json.putOpt("rawUserInfo", rawUserInfo);
        } catch (JSONException e) {
            // Keep the fields written so far
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids 1 to 4 here must match the cases in CREATOR.
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeString(parcel, 1, uid, false);
        ParcelReader.writeString(parcel, 2, providerId, false);
        ParcelReader.writeString(parcel, 3, email, false);
        ParcelReader.writeString(parcel, 4, rawUserInfo, false);
        // Closes the header begun at start.
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
