package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A string (field 1) and its metadata (field 2), as ParcelRecordCreator reads them. */
public final class ParcelRecord extends AbstractSafeParcelable {
    /**
     * Reads ids 1 and 2 as writeToParcel writes them; a change to an id must be made on both
     * sides.
     */
    public static final Creator<ParcelRecord> CREATOR = new ParcelRecordCreator();
    public final String name;
    public final ParcelMetadata metadata;

    public ParcelRecord(String name, ParcelMetadata metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeString(parcel, 1, name, false);
        // The metadata is nested as its own framed object by ParcelMetadata.writeToParcel.
        ParcelReader.writeParcelable(parcel, 2, metadata, flags, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
