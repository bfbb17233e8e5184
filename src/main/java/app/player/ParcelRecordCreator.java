/*
 * Rebuilds a ParcelRecord from a parcel written as a header followed by tagged fields. Field 1 is
 * read as a string and field 2 as a ParcelMetadata. Unknown fields are skipped, and any field that
 * is absent stays null.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends, which bounds the loop below.
        int z = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        ParcelMetadata parcelMetadata = null;
        while (parcel.dataPosition() < z) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header carry the field id
            switch (65535 & readInt) {
                case 1:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    parcelMetadata = ParcelReader.createParcelable(parcel, readInt, ParcelMetadata.CREATOR);
                    break;
                default:
                    // Skipping by the header's length lets newer writers add fields without
                    // breaking this reader.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the recorded end position.
        ParcelReader.ensureAtEnd(parcel, z);
        return new ParcelRecord(str, parcelMetadata);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
