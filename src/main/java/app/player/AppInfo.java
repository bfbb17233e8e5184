package app.player;

/**
 * The app a crash report belongs to.
 */
public class AppInfo {
    /**
     * The id of the app the report belongs to.
     */
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }
}
