package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a PlaybackEntry: name (1), url (2) and the UserInfo list (3). */
public final class PlaybackEntryCreator implements Parcelable.Creator<PlaybackEntry> {
    @Override
    public PlaybackEntry createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep their default values.
        PlaybackEntry entry = new PlaybackEntry();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id. Unknown ids are skipped, so fields
            // added later by a writer do not break reading.
            switch (header & 0xffff) {
                case 1:
                    entry.name = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    entry.url = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    entry.tracks = SafeParcelReader.createTypedList(parcel, header, UserInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped at the end the object header gave.
        ParcelReader.ensureAtEnd(parcel, end);
        return entry;
    }

    @Override
    public PlaybackEntry[] newArray(int size) {
        return new PlaybackEntry[size];
    }
}
