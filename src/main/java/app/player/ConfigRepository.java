package app.player;

import java.util.HashMap;
import java.util.Map;

/** Stored flag overrides, by app id and flag name. */
public class ConfigRepository {
    /**
     * A plain HashMap. The shown read goes through the synchronized lookup.
     */
    public final Map<String, Map<String, String>> overrides = new HashMap<>();

    /** The stored override of the flag for the app, or null. */
    public synchronized String lookup(String appId, String name) {
        Map<String, String> values = overrides.get(appId);
        return values == null ? null : values.get(name);
    }

    /** The flag's value for the app: its override, else its default. */
    public Object getValue(String appId, ConfigKey key) {
        // An unknown app id or flag name gives null, so the key's default comes back.
        return key.get(lookup(appId, key.name));
    }
}
