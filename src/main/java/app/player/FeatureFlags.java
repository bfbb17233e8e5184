/*
 * Holds process-wide mutable settings and status values as public static fields with default
 * values. It has no methods and no synchronization, so any class reads and writes these fields
 * directly. Strings start empty, except updateUrl, which starts null, and updateMessage, which has
 * a default text. Among the booleans only notesVisible, installerReady, autoCheck, UI_ENABLED and
 * trailersEnabled start true. The numeric fields start at 0.
 */
package app.player;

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
    public static boolean runStatus = false;
    public static String statusMessage = "";
    public static long versionCode = 0;
    public static boolean showContactInfo = false;
    public static String developerName = "";
    public static boolean fetched = false;
    public static String menuText = "";
    public static boolean activeCodeMode = false;
    public static String customEndpoint = "";
    public static String customTitle = "";
    public static boolean helpEnabled = false;
    public static boolean ready = false;
    public static boolean signatureMatched = false;
    public static boolean lowMemoryError = false;
    public static boolean SKIP_REQUESTS = false;
    public static boolean UI_ENABLED = true;
    public static boolean isTv = false;
    public static boolean dpadShortcuts = false;
    public static boolean showChannelsHint = false;
    public static boolean trailersEnabled = true;
}
