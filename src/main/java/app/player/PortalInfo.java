package app.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the PortalInfoModel table: a saved connection (portal) with its login, guide and
 * refresh times. Passed between screens as an intent extra.
 */
public class PortalInfo extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<PortalInfo> CREATOR = new Parcelable.Creator<PortalInfo>() {
        @Override
        public PortalInfo createFromParcel(Parcel parcel) {
            return new PortalInfo(parcel);
        }

        @Override
        public PortalInfo[] newArray(int i) {
            return new PortalInfo[i];
        }
    };
    public long uid;
    public String connectionName;
    public String type;
    /**
     * Stays false for a row made with the empty constructor.
     */
    public boolean loggedIn = false;
    public String domainUrl;
    public String epgUrl;
    public String vodUrl;
    public String username;
    public String password;
    public String epgMode;
    public String epgOffset;
    public String groupChannelNumbering;
    /**
     * Refresh times of the live, VOD and series data. PortalDataTask resets them to mark the data
     * as never loaded.
     */
    public long lastLiveUpdatedTime;
    public long lastVodUpdatedTime;
    public long lastSeriesUpdatedTime;
    public String lastPlayedChannelName;

    public PortalInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added, removed or moved must change
     * in both places, or every later field is misread.
     */
    public PortalInfo(Parcel parcel) {
        this.uid = parcel.readLong();
        this.connectionName = parcel.readString();
        this.type = parcel.readString();
        // The boolean travels as one byte, written as 1 or 0. Any non-zero byte reads as true.
        this.loggedIn = parcel.readByte() != 0;
        this.domainUrl = parcel.readString();
        this.epgUrl = parcel.readString();
        this.vodUrl = parcel.readString();
        this.username = parcel.readString();
        this.password = parcel.readString();
        this.epgMode = parcel.readString();
        this.epgOffset = parcel.readString();
        this.groupChannelNumbering = parcel.readString();
        this.lastLiveUpdatedTime = parcel.readLong();
        this.lastVodUpdatedTime = parcel.readLong();
        this.lastSeriesUpdatedTime = parcel.readLong();
        this.lastPlayedChannelName = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0: none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uid);
        parcel.writeString(this.connectionName);
        parcel.writeString(this.type);
        parcel.writeByte(this.loggedIn ? (byte) 1 : (byte) 0);
        parcel.writeString(this.domainUrl);
        parcel.writeString(this.epgUrl);
        parcel.writeString(this.vodUrl);
        parcel.writeString(this.username);
        parcel.writeString(this.password);
        parcel.writeString(this.epgMode);
        parcel.writeString(this.epgOffset);
        parcel.writeString(this.groupChannelNumbering);
        parcel.writeLong(this.lastLiveUpdatedTime);
        parcel.writeLong(this.lastVodUpdatedTime);
        parcel.writeLong(this.lastSeriesUpdatedTime);
        parcel.writeString(this.lastPlayedChannelName);
    }
}
