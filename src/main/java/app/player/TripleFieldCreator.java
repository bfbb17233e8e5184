/*
 * Rebuilds a TripleField from a parcel that holds a header-bounded list of fields. Field 1 is a
 * nested InnerParcel read with its CREATOR, fields 2 and 3 are strings, and any other field id is
 * skipped. Fields may come in any order, missing ones stay null, and a repeated id keeps the last
 * value read.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleFieldCreator implements Parcelable.Creator<TripleField> {
    @Override
    public final TripleField createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        InnerParcel inner = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field.
            int i = (char) readInt;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        str2 = ParcelReader.readString(parcel, readInt);
                    }
                } else {
                    str = ParcelReader.readString(parcel, readInt);
                }
            } else {
                inner = ParcelReader.readParcelable(parcel, readInt, InnerParcel.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new TripleField(inner, str, str2);
    }

    @Override
    public final TripleField[] newArray(int i) {
        return new TripleField[i];
    }
}
