package app.player;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** An int (field 1) and a Status (field 2), as PairParcelCreator reads them. */
public final class StatusPair extends AbstractSafeParcelable {
    public static final Creator<StatusPair> CREATOR = new PairParcelCreator();
    public final int code;
    public final Status status;

    public StatusPair(int code, Status status) {
        this.code = code;
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field numbers 1 and 2 must match what PairParcelCreator reads. The int is written raw
        // after a header of size four.
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelReader.writeParcelable(parcel, 2, status, flags, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
