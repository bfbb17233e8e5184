/*
 * Immutable key/value pair that travels through Android Parcels and serves as track metadata, with
 * byte encoding and format handed to MetadataCodec. The Parcel constructor and writeToParcel must
 * keep the same field order, key then value, because CREATOR rebuilds instances from that layout.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key / value tuple, with parcelable data.
 */
public final class KeyValueParcel implements ParseResult.TrackMetadata
{
    public final String key;
    public final String value;

    public KeyValueParcel(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public KeyValueParcel(Parcel in)
    {
        // Reads must follow the order used in writeToParcel, key first, or the two fields swap.
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null)
        {
            Class cls = obj.getClass();
            Class cls2 = KeyValueParcel.class;
            if (cls2 == cls)
            {
                KeyValueParcel keyValueParcel = (KeyValueParcel) obj;
                // An exact class match is required, and key and value must be non-null because
                // both are dereferenced.
                return !this.key.equals(keyValueParcel.key) ? false : this.value.equals(keyValueParcel.value);
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Same as seeding with 17 and folding each field with multiplier 31 (17*31 = 527), so
        // objects equal by key and value hash alike.
        return ((this.key.hashCode() + 527) * 31) + this.value.hashCode();
    }

    @Override
    public byte[] toByteArray()
    {
        return MetadataCodec.encode(this);
    }

    @Override
    public TrackFormat toMetadataFormat()
    {
        return MetadataCodec.format(this);
    }

    public String toString()
    {
        return StringHelper.newBuilder("VC: ").append(this.key).append("=").append(this.value).toString();
    }

    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new Parcelable.Creator<KeyValueParcel>()
    {
        @Override
        public KeyValueParcel createFromParcel(Parcel source)
        {
            return new KeyValueParcel(source);
        }

        @Override
        public KeyValueParcel[] newArray(int size)
        {
            return new KeyValueParcel[size];
        }
    };
}
