package app.player;

/**
 * One row of the ResumeAtEpisodeModel table: where playback of a series episode stopped, in
 * percent.
 */
public class ResumeEpisode {
    public long uid;
    public long connectionId;
    public String seasonId;
    public String seriesId;
    public String episodeId;
    /**
     * A percentage of the episode, not a time position.
     */
    public double resumeAtPercentage;
}
