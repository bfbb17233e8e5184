package app.player;

/** Set when the channel list was just read from the database, so the list that follows keeps the focus where it is. */
public class ChannelCacheState {
    /**
     * Static, so it is shared by every screen for the life of the process.
     */
    public static boolean loaded = false;
}
