/*
 * Data holder for one programme entry. It ties a LiveTVModel channel and its MediaInfo to title,
 * description, poster, genre, language, dates, timing and rating.
 */
package app.player;

import java.util.Date;

public class ProgramInfo {
    public LiveTVModel channel;
    public MediaInfo details;
    public String description;
    public long duration;
    public long endTime;
    public String genre;
    public long id;
    public String language;
    public Date date;
    public long startTime;
    public float rating;
    public long timestamp;
    public String title;
    public String poster;
    public int year;

    /**
     * Parameters map to fields in an order different from the declarations: freq goes to
     * timestamp, start and end to startTime and endTime, and newDuration to duration. Callers must
     * pass values positionally as listed here.
     */
    public ProgramInfo(LiveTVModel xc, MediaInfo detailinfo, float ratings, long freq, Date date, String name, String desc, String newImgUrl, long start, long end,
                       int newYear, String newGenre, long newDuration, long newId, String lang) {
        channel = xc;
        details = detailinfo;
        this.date = date;
        rating = ratings;
        timestamp = freq;
        title = name;
        description = desc;
        poster = newImgUrl;
        startTime = start;
        endTime = end;
        year = newYear;
        genre = newGenre;
        duration = newDuration;
        id = newId;
        language = lang;
    }
}
