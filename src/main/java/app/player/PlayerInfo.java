package app.player;

/**
 * One row of the ExternalPlayerModel table: an installed player app the user picked.
 */
public class PlayerInfo {
    /**
     * uid identifies the row; packageName names the installed app.
     */
    public long uid;
    public String playerName;
    public String packageName;
}
