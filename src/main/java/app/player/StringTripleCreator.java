package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StringTriple: strings in fields 1 to 3, unknown fields skipped. */
public final class StringTripleCreator implements Parcelable.Creator<StringTriple> {
    @Override
    public StringTriple createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field number; the whole header goes to the
            // ParcelReader calls.
            switch (header & 0xffff) {
                case 1:
                    first = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    third = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so a writer that adds fields still parses
                    // here.
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped at the end given by the object header.
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields missing from the parcel stay null.
        return new StringTriple(first, second, third);
    }

    @Override
    public StringTriple[] newArray(int size) {
        return new StringTriple[size];
    }
}
