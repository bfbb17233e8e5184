package app.player;

/** A measurement flag read through getSettings(). */
public interface SettingsSource {
    /**
     * Returns the flag's value untyped; the interface sets no type.
     */
    Object getSettings();
}
