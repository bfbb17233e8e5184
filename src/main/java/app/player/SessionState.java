package app.player;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A version (1), a binder (2), a connection result (3) and two flags (4, 5), as SessionStateCreator reads them. */
public final class SessionState extends AbstractSafeParcelable {
    public static final Creator<SessionState> CREATOR = new SessionStateCreator();
    public final int version;
    public final IBinder binder;
    public final ConnectionResult result;
    public final boolean first;
    public final boolean second;

    public SessionState(int version, IBinder binder, ConnectionResult result, boolean first, boolean second) {
        this.version = version;
        this.binder = binder;
        this.result = result;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go out in the order 1 to 5. These numbers must match what SessionStateCreator
        // reads, so renumbering one side breaks the other.
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // Field 1 gets a header with a fixed size of four, and the raw int follows it.
        ParcelReader.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        ParcelReader.writeParcelable(parcel, 3, result, flags, false);
        ParcelReader.writeBoolean(parcel, 4, first, false);
        ParcelReader.writeBoolean(parcel, 5, second, false);
        // Closing the header after the last field marks where this object ends for the reader.
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
