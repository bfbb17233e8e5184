package app.player;

/** The crash reporter's settings. */
public class Settings {
}
