package app.player;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The nested value of a TripleField: one string in field 1. */
public final class InnerParcel extends AbstractSafeParcelable {
    public static final Creator<InnerParcel> CREATOR = new Creator<InnerParcel>() {
        @Override
        public InnerParcel createFromParcel(Parcel parcel) {
            // end is the position just past this object's data.
            int end = ParcelReader.validateObjectHeader(parcel);
            // Stays null when field 1 is absent.
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a header hold the field id.
                if ((header & 0xffff) == 1) {
                    value = ParcelReader.createString(parcel, header);
                } else {
                    // Other field ids are skipped, so extra fields do not break reading.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at end.
            ParcelReader.ensureAtEnd(parcel, end);
            return new InnerParcel(value);
        }

        @Override
        public InnerParcel[] newArray(int size) {
            return new InnerParcel[size];
        }
    };
    public final String value;

    public InnerParcel(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // Field id 1 must match the id createFromParcel reads.
        ParcelReader.writeString(parcel, 1, value, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
