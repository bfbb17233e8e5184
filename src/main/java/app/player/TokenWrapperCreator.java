/*
 * Parcelable creator that walks a safe-parcel object field by field and builds a TokenData from
 * the string in field 1. Any other field is skipped by its header, and reading must end exactly at
 * the object's end.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = ParcelReader.readObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < b) {
            int readHeader = parcel.readInt();
            // Only the low 16 bits identify the field; a repeated field 1 overwrites the earlier
            // value.
            if ((0xffff & readHeader) != 1) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = ParcelReader.readStringValue(parcel, readHeader);
            }
        }
        ParcelReader.checkObjectEnd(parcel, b);
        // With no field 1, str stays null and is passed to TokenData's checkNotNull.
        return new TokenData(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
