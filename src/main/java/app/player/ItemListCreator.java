package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a UserInfoList: the UserInfo list in field 1. */
public final class ItemListCreator implements Parcelable.Creator<UserInfoList> {
    @Override
    public UserInfoList createFromParcel(Parcel parcel) {
        // end is the position just past this object's data.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent.
        java.util.List<UserInfo> items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xffff) == 1) {
                // Field 1 is a typed list, read with UserInfo.CREATOR.
                items = SafeParcelReader.createTypedList(parcel, header, UserInfo.CREATOR);
            } else {
                // Other field ids are skipped.
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new UserInfoList(items);
    }

    @Override
    public UserInfoList[] newArray(int size) {
        return new UserInfoList[size];
    }
}
