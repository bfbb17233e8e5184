package app.player;

/** Process-wide state of the live data: whether the portal's channels and guide are being read. */
public class AppState {
    /**
     * A plain static, not volatile; true while the portal's data is being read.
     */
    public static boolean epgLoading = false;
}
