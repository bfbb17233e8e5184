/*
 * Safe-parcelable holder of three strings, written as fields 1, 2 and 3 inside one object header.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringTriple extends AbstractSafeParcelable {
    /**
     * Reads the strings back; it must use the same field ids as writeToParcel.
     */
    public static final Parcelable.Creator<StringTriple> CREATOR = new StringTripleCreator();
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public StringTriple(String str, String str2, String str3) {
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Returns a marker that endObjectHeader needs to close the object.
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeString(parcel, 1, this.firstValue, false);
        ParcelReader.writeString(parcel, 2, this.secondValue, false);
        ParcelReader.writeString(parcel, 3, this.thirdValue, false);
        // Must run after the last field is written so the object's recorded size covers all three.
        ParcelReader.endObjectHeader(parcel, beginObjectHeader);
    }
}
