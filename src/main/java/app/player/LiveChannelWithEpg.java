/*
 * Pairs one live channel with its programme-guide entries and carries them between Android
 * components through a Parcel. The CREATOR rebuilds an instance with the parcel constructor, which
 * reads the fields in the same order that writeToParcel writes them.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelWithEpg extends BaseModel implements Parcelable {
    public static final Creator<LiveChannelWithEpg> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new LiveChannelWithEpg(parcel);
        }

        public Object[] newArray(int i) {
            return new LiveChannelWithEpg[i];
        }
    };
    public List<EpgEntry> epgList;
    /**
     * Not written to or read from the parcel, so an instance rebuilt by CREATOR starts with an
     * empty list here.
     */
    public List<EpgModel> epgPrograms = new ArrayList();
    public LiveTVModel liveTVModel;

    public LiveChannelWithEpg() {
    }

    public LiveChannelWithEpg(Parcel parcel) {
        // The order must match writeToParcel: the channel first, then the typed list.
        this.liveTVModel = (LiveTVModel) parcel.readParcelable(LiveTVModel.class.getClassLoader());
        this.epgList = parcel.createTypedArrayList(EpgEntry.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder l = StringHelper.newBuilder("LiveChannelWithEpgModel{liveTVModel=");
        l.append(this.liveTVModel);
        l.append(", epg_list=");
        l.append(this.epgList);
        l.append('}');
        return l.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.liveTVModel, i);
        parcel.writeTypedList(this.epgList);
    }
}
