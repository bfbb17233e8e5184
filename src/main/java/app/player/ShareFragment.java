package app.player;

/** The "Share" settings panel: a text panel under its menu title. */
public class ShareFragment extends TextFragment {
    /**
     * Factory: makes a new panel and sets its title through withTitle.
     */
    public static ShareFragment newInstance(String title) {
        return withTitle(new ShareFragment(), title);
    }
}
