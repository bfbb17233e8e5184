/*
 * Parcelable data holder for one series entry, carrying identifiers, catalogue text, five flags
 * and a resume marker. The Parcel constructor and writeToParcel move the fields in one fixed
 * sequence. Any field added or reordered in one must change identically in the other, or every
 * later field is read from the wrong position. The rating setters keep a value only if it parses
 * as a float, and store it back in Float's string form.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public class SeriesModel extends FavouriteItem implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<SeriesModel> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new SeriesModel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new SeriesModel[i];
        }
    };
    public String backdropPath;
    public String categoryId;
    public String categoryName;
    public String cast;
    public String director;
    public long connectionId;
    public String episodeRunTime;
    public String rating;
    public String ratingSecondary;
    public String genre;
    public String lastModified;
    public String plot;
    public String releaseDate;
    public String seriesId;
    public String streamIcon;
    public String youtubeTrailer;
    public long defaultCategoryIndex;
    public long uid;
    public long num;
    public String resumeAtEpisode;
    public String name;
    /**
     * Flags start false for objects built with the no-argument constructor.
     */
    public boolean parentalControl = false;
    public boolean favourite = false;
    public boolean hidden = false;
    public boolean recentlyAdded = false;
    public boolean continuePlaying = false;



    public SeriesModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: uid and connectionId, then the
     * strings and num through episodeRunTime, five flag bytes, defaultCategoryIndex and finally
     * resumeAtEpisode.
     */
    public SeriesModel(Parcel parcel) {
        this.uid = parcel.readLong();
        this.connectionId = parcel.readLong();
        this.categoryId = parcel.readString();
        this.categoryName = parcel.readString();
        this.num = parcel.readLong();
        this.name = parcel.readString();
        this.seriesId = parcel.readString();
        this.streamIcon = parcel.readString();
        this.plot = parcel.readString();
        this.cast = parcel.readString();
        this.director = parcel.readString();
        this.genre = parcel.readString();
        this.releaseDate = parcel.readString();
        this.lastModified = parcel.readString();
        this.rating = parcel.readString();
        this.ratingSecondary = parcel.readString();
        this.backdropPath = parcel.readString();
        this.youtubeTrailer = parcel.readString();
        this.episodeRunTime = parcel.readString();
        // Each flag travels as a byte, and any nonzero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        this.parentalControl = parcel.readByte() != 0;
        this.favourite = parcel.readByte() != 0;
        this.hidden = parcel.readByte() != 0;
        this.recentlyAdded = parcel.readByte() != 0;
        this.continuePlaying = parcel.readByte() != 0;
        this.defaultCategoryIndex = parcel.readLong();
        this.resumeAtEpisode = parcel.readString();
    }

    /**
     * Normalises through Float, so "8" becomes "8.0" and "7.50" becomes "7.5". Null or unparsable
     * input throws inside the try and leaves the previous rating unchanged.
     */
    public void setRating(String val) {
        try {
            rating = String.valueOf(Float.parseFloat(val));
        } catch (Exception ignored) {}
    }

    /**
     * Same normalisation for the secondary rating, which also keeps its old value on bad input.
     */
    public void setRatingSecondary(String val) {
        try {
            ratingSecondary = String.valueOf(Float.parseFloat(val));
        } catch (Exception ignored) {}
    }

    @Override
    public int describeContents() {
        // The fields hold no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "SeriesModel{uid=" + this.uid + ", connection_id=" + this.connectionId + ", category_id='" + this.categoryId + '\'' + ", category_name='" + this.categoryName + '\'' + ", num=" + this.num + ", name='" + this.name + '\'' + ", series_id='" + this.seriesId + '\'' + ", stream_icon='" + this.streamIcon + '\'' + ", plot='" + this.plot + '\'' + ", cast='" + this.cast + '\'' + ", director='" + this.director + '\'' + ", genre='" + this.genre + '\'' + ", releaseDate='" + this.releaseDate + '\'' + ", last_modified='" + this.lastModified + '\'' + ", rating='" + this.rating + '\'' + "" + this.ratingSecondary + ", backdrop_path='" + this.backdropPath + '\'' + ", youtube_trailer='" + this.youtubeTrailer + '\'' + ", episode_run_time='" + this.episodeRunTime + '\'' + ", parental_control=" + this.parentalControl + ", favourite=" + this.favourite + ", hidden=" + this.hidden + ", recently_added=" + this.recentlyAdded + ", continue_playing=" + this.continuePlaying + ", default_category_index=" + this.defaultCategoryIndex + ", resume_at_episode=" + this.resumeAtEpisode + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connectionId);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeLong(this.num);
        parcel.writeString(this.name);
        parcel.writeString(this.seriesId);
        parcel.writeString(this.streamIcon);
        parcel.writeString(this.plot);
        parcel.writeString(this.cast);
        parcel.writeString(this.director);
        parcel.writeString(this.genre);
        parcel.writeString(this.releaseDate);
        parcel.writeString(this.lastModified);
        parcel.writeString(this.rating);
        parcel.writeString(this.ratingSecondary);
        parcel.writeString(this.backdropPath);
        parcel.writeString(this.youtubeTrailer);
        parcel.writeString(this.episodeRunTime);
        // Booleans become byte 1 or 0 so the constructor can decode them with != 0.
        parcel.writeByte(this.parentalControl ? (byte) 1 : 0);
        parcel.writeByte(this.favourite ? (byte) 1 : 0);
        parcel.writeByte(this.hidden ? (byte) 1 : 0);
        parcel.writeByte(this.recentlyAdded ? (byte) 1 : 0);
        parcel.writeByte(this.continuePlaying ? (byte) 1 : 0);
        parcel.writeLong(this.defaultCategoryIndex);
        parcel.writeString(this.resumeAtEpisode);
    }
}
