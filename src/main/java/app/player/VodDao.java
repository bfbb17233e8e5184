package app.player;

/**
 * Data access for the VodModel table (implemented by VodDaoImpl).
 */
public abstract class VodDao {
    /**
     * Removes every film row stored for the connection.
     */
    public abstract void deleteByConnection(long connectionId);

    public abstract VodModel findByConnectionAndStream(long connectionId, String streamId);
}
