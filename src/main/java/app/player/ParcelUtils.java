package app.player;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Writes the interface's binder, or null for a null interface. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder rather than skipped, so the reader still
        // finds a value here.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
