/*
 * Immutable holder for one track's metadata: key, display strings, media and artwork URLs, its
 * TrackSource and a duration.
 */
package app.player;

public class TrackInfo {
    public final String key;
    public final String title;
    public final String url;
    public final String imageUrl;
    public final TrackSource source;
    public final String subtitle;
    public final String artist;
    public final String album;
    /**
     * Whole seconds; for example, a 3:25 track is 205.
     */
    public final int durationSeconds;

    /**
     * Stores every argument as given with no checks, so null strings and any int duration are
     * accepted.
     */
    public TrackInfo(String key, String title, String url, String imageUrl, TrackSource source, String subtitle, String artist, String album, int durationSeconds) {
        this.key = key;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.source = source;
        this.subtitle = subtitle;
        this.artist = artist;
        this.album = album;
        this.durationSeconds = durationSeconds;
    }
}
