package app.player;

/** The "Help" settings panel: a text panel under its menu title. */
public class HelpFragment extends TextFragment {
    /**
     * Built through withTitle so the title is applied like the other text panels.
     */
    public static HelpFragment newInstance(String title) {
        return withTitle(new HelpFragment(), title);
    }
}
