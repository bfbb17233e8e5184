package app.player;

/** The screen the user is on. */
public class ScreenTracker {
    public volatile String current;

    public String currentScreen(boolean includeUnnamed) {
        // Gives "(not set)" only when asked and nothing is set; otherwise null can be returned.
        return current == null && includeUnnamed ? "(not set)" : current;
    }
}
