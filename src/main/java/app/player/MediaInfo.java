/*
 * Holds a media item's details in public fields. durationSec and duration keep the length as a
 * number and as text side by side, and toString prints every field for debugging.
 */
package app.player;

import androidx.annotation.NonNull;

public class MediaInfo {
    public String name;
    public String genre;
    public String casts;
    public String releaseDate;
    public String plot;
    public String backImage;
    public String posterImage;
    public String youtubeId;
    public String tmdbId;
    public String director;
    public long durationSec;
    public String duration;
    public String rating;

    @NonNull
    @Override
    public String toString() {
        // Keys are written in snake_case. Every string field is quoted except rating, and
        // media_type is always written as null because no field holds it.
        return "MediaInfoModel{" +
                "media_type='" + null + '\'' +
                ", name='" + name + '\'' +
                ", genre='" + genre + '\'' +
                ", casts='" + casts + '\'' +
                ", release_date='" + releaseDate + '\'' +
                ", plot='" + plot + '\'' +
                ", back_image='" + backImage + '\'' +
                ", poster_image='" + posterImage + '\'' +
                ", youtube_id='" + youtubeId + '\'' +
                ", tmdb_id='" + tmdbId + '\'' +
                ", director='" + director + '\'' +
                ", duration_sec=" + durationSec +
                ", duration='" + duration + '\'' +
                ", rating=" + rating +
                '}';
    }
}
