/*
 * Immutable AutoValue type carrying a configuration's key, settings, status, token and URL, with
 * status either OK or BAD_CONFIG.
 */
package app.player;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigResult {
    public abstract String getKey();

    public abstract ConfigSettings getSettings();

    public abstract Status2 getStatus();

    public abstract String getToken();

    public abstract String getUrl();

    public enum Status2 {
        OK,
        BAD_CONFIG;
    }
}
