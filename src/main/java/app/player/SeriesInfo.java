package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One series as read from get_series_info: its seasons and the flat list of all episodes. Handed
 * to ConnectionHostActivity in the "seriesInfoModel" extra.
 */
public class SeriesInfo implements Parcelable {
    /**
     * Delegates to the Parcel constructor, which must read in the order writeToParcel writes.
     */
    public static final Parcelable.Creator<SeriesInfo> CREATOR = new Parcelable.Creator<SeriesInfo>() {
        @Override
        public SeriesInfo createFromParcel(Parcel parcel) {
            return new SeriesInfo(parcel);
        }

        @Override
        public SeriesInfo[] newArray(int size) {
            return new SeriesInfo[size];
        }
    };
    public String seriesId;
    public String name;
    public String resumeAtEpisode;
    public ArrayList<SeasonEntry> seasons;
    public ArrayList<Episode> episodes;

    public SeriesInfo() {
    }

    /**
     * Parcel keeps no field names: reads must follow writeToParcel's order exactly, three strings,
     * then seasons, then episodes.
     */
    public SeriesInfo(Parcel parcel) {
        seriesId = parcel.readString();
        name = parcel.readString();
        resumeAtEpisode = parcel.readString();
        // Typed lists come back through each class's CREATOR; a list written as null reads back as
        // null.
        seasons = parcel.createTypedArrayList(SeasonEntry.CREATOR);
        episodes = parcel.createTypedArrayList(Episode.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(seriesId);
        parcel.writeString(name);
        parcel.writeString(resumeAtEpisode);
        // Both element classes must stay Parcelable for these typed lists.
        parcel.writeTypedList(seasons);
        parcel.writeTypedList(episodes);
    }

    public static class SeasonEntry implements Parcelable {
        public static final Parcelable.Creator<SeasonEntry> CREATOR = new Parcelable.Creator<SeasonEntry>() {
            @Override
            public SeasonEntry createFromParcel(Parcel parcel) {
                return new SeasonEntry(parcel);
            }

            @Override
            public SeasonEntry[] newArray(int size) {
                return new SeasonEntry[size];
            }
        };
        public String name;
        public String episodeCount;
        public String seasonNumber;

        public SeasonEntry() {
        }

        /**
         * Same order as SeasonEntry.writeToParcel: name, episode count, season number.
         */
        public SeasonEntry(Parcel parcel) {
            name = parcel.readString();
            episodeCount = parcel.readString();
            seasonNumber = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(name);
            parcel.writeString(episodeCount);
            parcel.writeString(seasonNumber);
        }
    }

    public static class Episode implements Parcelable {
        public static final Parcelable.Creator<Episode> CREATOR = new Parcelable.Creator<Episode>() {
            @Override
            public Episode createFromParcel(Parcel parcel) {
                return new Episode(parcel);
            }

            @Override
            public Episode[] newArray(int size) {
                return new Episode[size];
            }
        };
        public String id;
        public String episodeNum;
        public String title;
        public String containerExtension;
        public String customSid;
        public String added;
        public String season;
        public String directSource;
        public String movieImage;
        public String plot;
        public String releaseDate;
        public String rating;
        public String name;
        public String durationSecs;
        public String duration;
        public String bitrate;
        public String seriesId;
        public String seriesName;
        public String categoryId;
        public double resumePercent;

        public Episode() {
        }

        public Episode(Parcel parcel) {
            // All nineteen strings travel as one array; index i here is position i in
            // writeToParcel's array, so a shorter array throws.
            String[] values = parcel.createStringArray();
            id = values[0];
            episodeNum = values[1];
            title = values[2];
            containerExtension = values[3];
            customSid = values[4];
            added = values[5];
            season = values[6];
            directSource = values[7];
            movieImage = values[8];
            plot = values[9];
            releaseDate = values[10];
            rating = values[11];
            name = values[12];
            durationSecs = values[13];
            duration = values[14];
            bitrate = values[15];
            seriesId = values[16];
            seriesName = values[17];
            categoryId = values[18];
            // Read after the array because it is written after it.
            resumePercent = parcel.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // A new field appended here needs a matching index in the constructor; inserting one
            // in the middle shifts every later field.
            parcel.writeStringArray(new String[]{id, episodeNum, title, containerExtension, customSid, added,
                    season, directSource, movieImage, plot, releaseDate, rating, name, durationSecs, duration,
                    bitrate, seriesId, seriesName, categoryId});
            parcel.writeDouble(resumePercent);
        }
    }
}
