/*
 * Rebuilds a StringParcelable from a parcel that holds a header-bounded list of fields. Only field
 * 1, a string, is kept, and every other field is skipped.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleFieldCreator implements Parcelable.Creator<StringParcelable> {
    @Override
    public final StringParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. If field 1
            // never appears, str stays null.
            if (((char) readInt) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new StringParcelable(str);
    }

    @Override
    public final StringParcelable[] newArray(int i) {
        return new StringParcelable[i];
    }
}
