/*
 * Safe-parcelable holder of a single required string, written as field 1.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class TokenData extends AbstractSafeParcelable {
    /**
     * Reads back field 1, the id writeToParcel uses.
     */
    public static final Parcelable.Creator<TokenData> CREATOR = new TokenWrapperCreator();
    public String value;

    public TokenData(String str) {
        // Runs for both direct construction and unparcelling, so a null string is caught in either
        // case.
        ParcelReader.checkNotNull(str);
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeString(parcel, 1, this.value, false);
        ParcelReader.endObjectHeader(parcel, beginObjectHeader);
    }
}
