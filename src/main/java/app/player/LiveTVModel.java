package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the LiveTVModel table: a live channel of one connection.
 */
public class LiveTVModel extends FavouriteItem implements Parcelable {
    /**
     * Required by Parcelable to rebuild the model from a parcel.
     */
    public static final Parcelable.Creator<LiveTVModel> CREATOR = new Parcelable.Creator<LiveTVModel>() {
        @Override
        public LiveTVModel createFromParcel(Parcel parcel) {
            return new LiveTVModel(parcel);
        }

        @Override
        public LiveTVModel[] newArray(int i) {
            return new LiveTVModel[i];
        }
    };
    public long uid;
    public long connectionId;
    public String categoryId;
    public String categoryName;
    public long num;
    public String name;
    public String streamType;
    public String streamId;
    public String streamIcon;
    public String epgChannelId;
    public String added;
    public String customSid;
    public String tvArchive;
    public String directSource;
    public String tvArchiveDuration;
    public boolean parentalControl = false;
    public boolean favourite = false;
    public boolean hidden = false;
    public long defaultCategoryIndex;

    public LiveTVModel() {
    }

    /**
     * Reads must follow writeToParcel field for field and type for type. One field out of order
     * shifts every later value.
     */
    public LiveTVModel(Parcel parcel) {
        this.uid = parcel.readLong();
        this.connectionId = parcel.readLong();
        this.categoryId = parcel.readString();
        this.categoryName = parcel.readString();
        this.num = parcel.readLong();
        this.name = parcel.readString();
        this.streamType = parcel.readString();
        this.streamId = parcel.readString();
        this.streamIcon = parcel.readString();
        this.epgChannelId = parcel.readString();
        this.added = parcel.readString();
        this.customSid = parcel.readString();
        this.tvArchive = parcel.readString();
        this.directSource = parcel.readString();
        this.tvArchiveDuration = parcel.readString();
        // Booleans travel as one byte: any nonzero byte is true.
        this.parentalControl = parcel.readByte() != 0;
        this.favourite = parcel.readByte() != 0;
        this.hidden = parcel.readByte() != 0;
        this.defaultCategoryIndex = parcel.readLong();
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order written here is the order the Parcel constructor reads back.
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connectionId);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeLong(this.num);
        parcel.writeString(this.name);
        parcel.writeString(this.streamType);
        parcel.writeString(this.streamId);
        parcel.writeString(this.streamIcon);
        parcel.writeString(this.epgChannelId);
        parcel.writeString(this.added);
        parcel.writeString(this.customSid);
        parcel.writeString(this.tvArchive);
        parcel.writeString(this.directSource);
        parcel.writeString(this.tvArchiveDuration);
        // Written as 1 or 0 to match the byte reads in the Parcel constructor.
        parcel.writeByte(this.parentalControl ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.favourite ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.defaultCategoryIndex);
    }
}
