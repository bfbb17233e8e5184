package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class KeyValueParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new ParcelableInfoCreator();
    public final String x;
    public final String y;

    public KeyValueParcel(String str, String str2) {
        this.x = str;
        this.y = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeString(parcel, 1, this.x, false);
        ParcelReader.writeString(parcel, 2, this.y, false);
        ParcelReader.finishObjectHeader(parcel, headerPosition);
    }
}
