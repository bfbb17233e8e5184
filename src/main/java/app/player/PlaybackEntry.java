/*
 * Parcelable record of a name, a URL and a list of UserInfo tracks. writeToParcel writes them
 * under field ids 1, 2 and 3 between an object header and its finish call, so changing an id
 * changes the written layout. CREATOR rebuilds entries from a parcel.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class PlaybackEntry extends AbstractSafeParcelable {

    public String name;

    public String url;

    public List<UserInfo> tracks;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = ParcelReader.beginObjectHeader(dest, 20293);
        ParcelReader.writeString(dest, 1, name, false);
        ParcelReader.writeString(dest, 2, url, false);
        ParcelReader.writeTypedList(dest, 3, tracks, false);
        ParcelReader.finishObjectHeader(dest, beginObjectHeader);
    }


    /**
     * The no-argument constructor leaves all three fields null.
     */
    public PlaybackEntry() {
    }

    public PlaybackEntry(String name, String url, List<UserInfo> tracks) {
        this.name = name;
        this.url = url;
        this.tracks = tracks;
    }


    public static final Parcelable.Creator<PlaybackEntry> CREATOR = new PlaybackEntryCreator();


}
