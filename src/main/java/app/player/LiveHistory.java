package app.player;

/**
 * One row of the LiveHistory table: a live channel (stream_id) watched on one connection.
 */
public class LiveHistory {
    /**
     * Row key; one table row per channel watched on one connection.
     */
    public long uid;
    public long connectionId;
    public String streamId;
}
