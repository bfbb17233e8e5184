package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A request to the auth service with no fields of its own: an empty object. */
public abstract class ServiceRequest extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only an empty object header, so a reader finds no fields in it.
        ParcelReader.finishObjectHeader(parcel, ParcelReader.beginObjectHeader(parcel, 20293));
    }
}
