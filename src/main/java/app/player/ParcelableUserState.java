package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A sign-in left pending in the preferences (fields 2 to 17, as PlaybackConfigCreator reads them):
 * provider id, tokens, the request's strings and flags; the tenant id is field 14.
 */
public final class ParcelableUserState extends AbstractSafeParcelable {
    /**
     * Reads the ids that writeToParcel writes, so a change to an id must be made on both sides.
     */
    public static final Creator<ParcelableUserState> CREATOR = new PlaybackConfigCreator();
    public String providerId;
    public String idToken;
    public String accessToken;
    public String field5;
    public String field6;
    public String field7;
    public String field8;
    public String field9;
    public boolean flag10;
    public boolean flag11;
    public String field12;
    public String field13;
    public String tenantId;
    public String field15;
    public boolean flag16;
    public String field17;

    public ParcelableUserState(String providerId, String idToken, String accessToken, String field5, String field6,
            String field7, String field8, String field9, boolean flag10, boolean flag11, String field12,
            String field13, String tenantId, String field15, boolean flag16, String field17) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.field12 = field12;
        this.field13 = field13;
        this.tenantId = tenantId;
        this.field15 = field15;
        this.flag16 = flag16;
        this.field17 = field17;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // Array order sets the ids: providerId is id 2 and field9 is id 9.
        String[] strings = {providerId, idToken, accessToken, field5, field6, field7, field8, field9};
        for (int i = 0; i < strings.length; i++) {
            // i + 2 because the ids start at 2; id 1 is never written.
            ParcelReader.writeString(parcel, i + 2, strings[i], false);
        }
        // Ids 10 to 17 follow the strings in sequence, with no gaps.
        ParcelReader.writeBoolean(parcel, 10, flag10, false);
        ParcelReader.writeBoolean(parcel, 11, flag11, false);
        ParcelReader.writeString(parcel, 12, field12, false);
        ParcelReader.writeString(parcel, 13, field13, false);
        // tenantId is id 14, between field13 and field15.
        ParcelReader.writeString(parcel, 14, tenantId, false);
        ParcelReader.writeString(parcel, 15, field15, false);
        ParcelReader.writeBoolean(parcel, 16, flag16, false);
        ParcelReader.writeString(parcel, 17, field17, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
