package app.player;

/** A settings panel that the menus name and the first commit does not hold: a text panel under its menu title. */
public class SettingsFragment2 extends TextFragment {
}
