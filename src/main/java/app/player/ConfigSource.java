package app.player;

/** Source of the measurement config. */
public class ConfigSource {
}
