package app.player;

/**
 * Data access for the ResumeAtEpisodeModel table (implemented by GenreDaoImpl).
 */
public abstract class GenreDao {
    /**
     * Returns null when no row matches all three keys.
     */
    public abstract ResumeEpisode getResumeEpisode(String seriesId, String episodeId, long connectionId);

    public abstract void upsert(ResumeEpisode resumeEpisode);
}
