package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A nested parcelable (field 1) and two strings (fields 2 and 3), as TripleFieldCreator reads them. */
public final class TripleField extends AbstractSafeParcelable {
    public static final Creator<TripleField> CREATOR = new TripleFieldCreator();
    public final InnerParcel inner;
    public final String first;
    public final String second;

    public TripleField(InnerParcel inner, String first, String second) {
        this.inner = inner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field numbers 1 to 3 must stay in step with TripleFieldCreator, which reads them. start
        // must be handed to finishObjectHeader.
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeParcelable(parcel, 1, inner, flags, false);
        ParcelReader.writeString(parcel, 2, first, false);
        ParcelReader.writeString(parcel, 3, second, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
