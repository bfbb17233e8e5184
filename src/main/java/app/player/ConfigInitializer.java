/*
 * The constructor keeps no state; reading SharedDefaults.value forces that class to be
 * initialized.
 */
package app.player;

public final class ConfigInitializer {
    public ConfigInitializer(ConfigSource configSource) {
        Object value = SharedDefaults.value;
    }
}
