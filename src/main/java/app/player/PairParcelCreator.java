/*
 * Reads tagged fields one at a time until the object's end position, then builds a StatusPair. A
 * field that never appears keeps its default: 0 for the int and null for the Status.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Builds a StatusPair from a parcel: field 1 is an int and field 2 is a Status.
 */
public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        Status statusInfo = null;
        while (parcel.dataPosition() < b) {
            int readHeader = parcel.readInt();
            // The low 16 bits of each header carry the field id; the rest describe the field's
            // size.
            int fieldId = 0xffff & readHeader;
            if (fieldId == 1) {
                i = ParcelReader.readIntValue(parcel, readHeader);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                statusInfo = ParcelReader.readParcelableValue(parcel, readHeader, Status.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.checkObjectEnd(parcel, b);
        return new StatusPair(i, statusInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusPair[i];
    }
}
