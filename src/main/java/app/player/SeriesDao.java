package app.player;

import java.util.List;

/**
 * Data access for the SeriesModel table (implemented by SeriesModelDao).
 */
public abstract class SeriesDao {
    public abstract void deleteByConnectionId(long id);

    /**
     * id is the connection's id, as in deleteByConnectionId.
     */
    public abstract List<SeriesModel> getByCategoryName(long id, String categoryName);

    public abstract SeriesModel getBySeriesId(long id, String seriesId);
}
