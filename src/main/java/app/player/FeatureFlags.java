package app.player;

/**
 * Process-wide static update, download and error state; every reader and writer shares one copy.
 */
public class FeatureFlags {

    public static boolean updateChecked = false;
    public static boolean updateRequired = false;
    public static String updateUrl = null;
    public static String updateMessage = "New Version Available!";

    public static long updateTime = 0;

    public static String releaseNotes = "";
    public static boolean notesVisible = true;

    public static String installerPath = "";
    public static boolean installerReady = true;

    public static String downloadPath = "";
    public static boolean downloadDone = false;

    public static String errorText = "";
    public static boolean errorShown = false;

    public static boolean dismissed = false;
    public static boolean autoCheck = true;

    // Read by ApiRequestTask: requests are on and results reach the listeners unless changed here.
    public static boolean SKIP_REQUESTS = false;
    public static boolean UI_ENABLED = true;
}
