/*
 * Rebuilds a KeyValueParcel from a parcel of tagged fields. readHeader returns the offset where
 * the fields end, and each field's header int carries its id in its low 16 bits. Id 1 fills the
 * first string, id 2 the second, and any other id is skipped.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits: for an example header of 0x00080002, i2 is
            // 2, so the second string is read.
            int i2 = i & 65535;
            if (i2 == 1) {
                // If an id repeats, the later value overwrites the earlier one, and a missing id
                // leaves its string null.
                str = ParcelReader.readString(parcel, i);
            } else if (i2 != 2) {
                ParcelReader.skipUnknownField(parcel, i);
            } else {
                str2 = ParcelReader.readString(parcel, i);
            }
        }

        // Called once all fields up to end have been read, so that ParcelReader can check the
        // final position against end.
        ParcelReader.ensureAtEnd(parcel, end);

        return new KeyValueParcel(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyValueParcel[i];
    }
}
