package app.player;

/** Settings that come with an installation's config result. */
public abstract class ConfigSettings {
}
