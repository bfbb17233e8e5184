/*
 * Parcelable creator that rebuilds a TokenData from a safe-parcel object, keeping field 1 as its
 * string. It skips any other field by its header, so extra fields written by a newer writer don't
 * break reading.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = ParcelReader.readObjectHeader(parcel);
        String str = null;
        // The header read returns the object's end position, and the loop consumes fields until it
        // is reached.
        while (parcel.dataPosition() < b) {
            int readHeader = parcel.readInt();
            if ((0xffff & readHeader) != 1) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = ParcelReader.readStringValue(parcel, readHeader);
            }
        }
        ParcelReader.checkObjectEnd(parcel, b);
        // If field 1 was absent, str is still null when it reaches TokenData's checkNotNull.
        return new TokenData(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
