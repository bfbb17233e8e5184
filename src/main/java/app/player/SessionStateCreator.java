/*
 * Rebuilds SessionState objects from a Parcel by reading tagged fields up to the end offset from
 * the object header, then checking that reading stopped exactly there; newArray supplies typed
 * arrays.
 */
package app.player;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class SessionStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        int i = 0;
        IBinder iBinder = null;
        ConnectionResult info = null;
        boolean z1 = false;
        boolean z2 = false;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of each header hold the field id. Ids 1 to 5 fill the constructor
            // arguments and any other id is skipped, so absent fields keep their defaults of 0,
            // null or false.
            switch (65535 & header) {
                case 1:
                    i = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    iBinder = ParcelReader.readIBinder(in, header);
                    break;
                case 3:
                    info = ParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    z1 = ParcelReader.readBoolean(in, header);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new SessionState(i, iBinder, info, z1, z2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionState[size];
    }
}
