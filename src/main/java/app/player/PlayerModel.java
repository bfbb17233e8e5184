/*
 * Parcelable bundle of the identifiers, URLs, resume point and live flag the player needs to open
 * one item. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, since a Parcel carries no field names, and CREATOR is what Android calls to
 * rebuild an instance from it.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerModel implements Parcelable {

    public String mediaName;
    public String mediaUrl;
    public String seriesId;
    public String seasonId;
    public String episodeId;
    public String connectionId;
    public long connectionUid;
    public double resumePercentage;
    public boolean isLiveContent;
    /** The film's stream id, which keys its resume row. */
    public String streamId;
    public String serverUrl;


    public PlayerModel() {
    }


    /**
     * Reads six strings, a long, a double, a byte and two strings, matching writeToParcel; a new
     * field must go in at the same spot in both.
     */
    public PlayerModel(Parcel in) {
        mediaName = in.readString();
        mediaUrl = in.readString();
        seriesId = in.readString();
        seasonId = in.readString();
        episodeId = in.readString();
        connectionId = in.readString();
        this.connectionUid = in.readLong();
        this.resumePercentage = in.readDouble();
        // The flag travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        this.isLiveContent = in.readByte() != 0;
        streamId = in.readString();
        serverUrl = in.readString();
    }

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // streamId and serverUrl are not included in this text.
        StringBuilder builder = StringHelper.newBuilder("PlayerModel{media_name='");
        StringHelper.append(builder, mediaName, '\'', ", media_url='");
        StringHelper.append(builder, mediaUrl, '\'', ", seriesID='");
        StringHelper.append(builder, seriesId, '\'', ", seasonID='");
        StringHelper.append(builder, seasonId, '\'', ", EpisodeID='");
        StringHelper.append(builder, episodeId, '\'', "");
        StringHelper.append(builder, connectionId, '\'', ", ConnectionID=");
        return builder.append(connectionUid).append(", ResumeAtPercentage=").append(resumePercentage)
                .append(", isLiveContent=").append(isLiveContent)
                .append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaName);
        dest.writeString(mediaUrl);
        dest.writeString(seriesId);
        dest.writeString(seasonId);
        dest.writeString(episodeId);
        dest.writeString(connectionId);
        dest.writeLong(connectionUid);
        dest.writeDouble(resumePercentage);
        dest.writeByte((byte) (isLiveContent ? 1 : 0));
        dest.writeString(streamId);
        dest.writeString(serverUrl);

    }
}
