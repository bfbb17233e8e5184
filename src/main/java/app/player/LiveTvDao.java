package app.player;

import androidx.room.RoomDatabase;

/**
 * Data access for the LiveTVModel table (implemented by ChannelDao).
 */
public abstract class LiveTvDao {
    /**
     * The Room database the table lives in.
     */
    public RoomDatabase database;
}
