package app.player;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/** A phone second factor: uid (1), display name (2), enrolment time (3), phone number (4). */
public final class UserInfo extends UserInfoItem {
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String uid = null;
            String displayName = null;
            // Fields absent from the parcel keep these defaults: null strings and a timestamp of
            // 0.
            long enrollmentTimestamp = 0L;
            String phoneNumber = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of the header are the field number. The readers get the whole
                // header and take the field's size from it.
                switch (header & 0xffff) {
                    case 1:
                        uid = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        displayName = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        enrollmentTimestamp = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
                        break;
                    case 4:
                        phoneNumber = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Unknown fields are skipped, so a parcel with extra fields still reads.
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws unless reading ended exactly at end.
            ParcelReader.ensureAtEnd(parcel, end);
            return new UserInfo(uid, displayName, enrollmentTimestamp, phoneNumber);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String phoneNumber;

    public UserInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("factorIdKey", "phone");
            json.putOpt("uid", uid);
            json.putOpt("displayName", displayName);
            // JSON holds seconds with a fraction; for example, 1234567 ms becomes 1234.567.
            json.putOpt("enrollmentTimestamp", enrollmentTimestamp / 1000.0);
            json.putOpt("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            // Keep the fields written so far
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeString(parcel, 1, uid, false);
        ParcelReader.writeString(parcel, 2, displayName, false);
        // These field numbers must match the cases that CREATOR reads.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 3, enrollmentTimestamp);
        ParcelReader.writeString(parcel, 4, phoneNumber, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
