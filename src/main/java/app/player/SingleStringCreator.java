/*
 * Rebuilds a StringParcelable from a parcel laid out as one header-delimited object of numbered
 * fields. Each field header is read, field 1 becomes the string, any other field is skipped, and
 * the reader checks it stopped exactly at the object's end.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 never appears.
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; e.g. a header of 0x00050001 masks to
            // 1.
            switch (65535 & header) {
                case 1:
                    str = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringParcelable(str);
    }

    @Override
    public final Object[] newArray(int option) {
        // Array of the given length with every slot null.
        return new StringParcelable[option];
    }
}
