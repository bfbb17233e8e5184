package app.player;

/** Makes the source for one kind of data (1: playlists, 3: media chunks). */
public interface DataSourceProvider {
    /**
     * dataType is one of the kind numbers above, e.g. 1 for a playlist.
     */
    DataSource createDataSource(int dataType);
}
