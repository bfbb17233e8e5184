package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a binder call's parcelable argument: 0 for null, else 1 and the value. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // The 0 or 1 flag lets the reader tell a null argument from a written value.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
