package app.player;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A bundle in field 2, as BundleCreator reads it. */
public final class BundleHolder extends AbstractSafeParcelable {
    public static final Creator<BundleHolder> CREATOR = new BundleCreator();
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header opened here must be closed with this start position once every field is
        // written.
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // With false, a null bundle is left out rather than written as null.
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
