package app.player;

import java.util.List;

/**
 * Data access for the EPGModel table (implemented by ArtistDaoImpl).
 */
public abstract class ArtistDao {
    /**
     * Removes every guide row of the given connection.
     */
    public abstract void deleteByConnection(long connectionId);

    public abstract void insertAll(List<EpgEntry> entries);
}
