/*
 * Safe-parcel value holding one string, which writeToParcel writes as field 1 inside a header.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StringParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringParcelable> CREATOR = new SingleFieldCreator();

    public final String value;

    public StringParcelable(String value) {
        // The value goes through ParcelReader.checkValue before it is stored.
        ParcelReader.checkValue(value);
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the header once
        // the field is written.
        int realStart = ParcelReader.beginHeader(dest, 20293);

        ParcelReader.writeString(dest, 1, this.value, false);
        ParcelReader.finishHeader(dest, realStart);
    }

}
