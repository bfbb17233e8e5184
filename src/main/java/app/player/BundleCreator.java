/*
 * Rebuilds a BundleHolder from a parcel. It reads a header that gives the end position, then walks
 * the fields up to it, keeping the one with id 2 as a Bundle and skipping the rest. Finally it
 * checks that reading stopped exactly at that end position.
 */
package app.player;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < dataPosition) {
            int i = parcel.readInt();
            // The low 16 bits of each field header hold the field id. If no field has id 2, the
            // holder gets a null bundle.
            if ((i & 0xffff) != 2) {
                ParcelReader.skipUnknownField(parcel, i);
            } else {
                bundle = ParcelReader.readBundle(parcel, i);
            }
        }
        ParcelReader.ensureAtEnd(parcel, dataPosition);
        return new BundleHolder(bundle);
    }
    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
