package app.player;

/** One programme of a channel's archive listing (get_simple_data_table), as the portal sends it. */
public class ProgramItem {
    public String id;
    public String epgId;
    public String title;
    public String language;
    public String description;
    public String channelId;
    /**
     * start and end stay strings as sent; startTimestamp and stopTimestamp are not parsed here
     * either.
     */
    public int nowPlaying;
    public int hasArchive;
    public String start;
    public String end;
    public String startTimestamp;
    public String stopTimestamp;
    public String streamId;
}
