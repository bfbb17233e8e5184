package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the EPGModel table: a guide programme of one channel (epg_channel_id), times in
 * epoch milliseconds.
 */
public class EpgEntry implements Parcelable {
    /**
     * Reads and writes go through the same field order; both must change together.
     */
    public static final Parcelable.Creator<EpgEntry> CREATOR = new Parcelable.Creator<EpgEntry>() {
        @Override
        public EpgEntry createFromParcel(Parcel parcel) {
            return new EpgEntry(parcel);
        }

        @Override
        public EpgEntry[] newArray(int i) {
            return new EpgEntry[i];
        }
    };
    public long uid;
    public long connectionId;
    public String programmeTitle;
    public String programmeDesc;
    public String epgChannelId;
    public long startTime;
    public long endTime;

    public EpgEntry() {
    }

    public EpgEntry(Parcel parcel) {
        this.uid = parcel.readLong();
        this.connectionId = parcel.readLong();
        this.programmeTitle = parcel.readString();
        this.programmeDesc = parcel.readString();
        this.epgChannelId = parcel.readString();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor field for field.
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connectionId);
        parcel.writeString(this.programmeTitle);
        parcel.writeString(this.programmeDesc);
        parcel.writeString(this.epgChannelId);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }
}
