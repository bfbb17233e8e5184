package app.player;

/**
 * One row of the ResumeAtVODModel table: where playback of a movie stopped, in percent.
 */
public class ResumeVod {
    public long uid;
    public long connectionId;
    public String vodId;
    /**
     * A percentage of the movie, not a time; connectionId scopes each row.
     */
    public double resumeAtPercentage;
}
