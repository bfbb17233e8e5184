package app.player;

/**
 * Data access for the XStreamUserInfoModel table (implemented by LyricsDaoImpl).
 */
public abstract class LyricsDao {
    /**
     * Leaves the connection with exactly this row.
     */
    public abstract void replace(LoginResponse userInfo);

    /**
     * Implementations return null when the connection has no row.
     */
    public abstract LoginResponse getByConnection(long connectionId);
}
