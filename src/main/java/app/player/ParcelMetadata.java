package app.player;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The metadata of a ParcelRecord: a bundle in field 2 (BundleHolder's layout). */
public final class ParcelMetadata extends AbstractSafeParcelable {
    public static final Creator<ParcelMetadata> CREATOR = new Creator<ParcelMetadata>() {
        @Override
        public ParcelMetadata createFromParcel(Parcel parcel) {
            // Reads the layout that BundleHolder writes, so the two must stay in step; only the
            // bundle is kept.
            return new ParcelMetadata(((BundleHolder) new BundleCreator().createFromParcel(parcel)).bundle);
        }

        @Override
        public ParcelMetadata[] newArray(int size) {
            return new ParcelMetadata[size];
        }
    };
    public final Bundle bundle;

    public ParcelMetadata(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as a BundleHolder, so CREATOR above can read it back through BundleCreator.
        new BundleHolder(bundle).writeToParcel(parcel, flags);
    }
}
