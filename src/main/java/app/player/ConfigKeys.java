package app.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The measurement flags, each registered by name in KEYS. */
public final class ConfigKeys {
    /**
     * Must stay above the keys. Static fields initialize in textual order, so add() would
     * otherwise meet a null list.
     */
    private static final List<String> registered = new ArrayList<>();
    /**
     * This is a read-only view, so it also shows every name that add() registers after it.
     */
    public static final List<String> KEYS = Collections.unmodifiableList(registered);

    public static final ConfigKey FETCH = add("measurement.config.fetch", "");
    public static final ConfigKey LOOKUP_KEY = add("measurement.lookup.key", "");
    public static final ConfigKey PAUSE_FLAG = add("measurement.pause.ineligible", false);
    public static final ConfigKey persistBackgroundState = add("measurement.background.persist", true);
    public static final ConfigKey trackEngagementTime = add("measurement.engagement.track", true);
    public static final ConfigKey trackSessions = add("measurement.session.track", true);
    public static final ConfigKey suppressEngagement = add("measurement.engagement.suppress", false);
    public static final ConfigKey FLAG = add("measurement.flag", false);
    public static final ConfigKey INT_VALUE = add("measurement.int.value", 0);
    public static final ConfigKey LONG_VALUE = add("measurement.long.value", 0L);

    private ConfigKeys() {
    }

    /**
     * Registers names in declaration order. A repeated name would be listed twice in KEYS.
     */
    private static ConfigKey add(String name, Object defaultValue) {
        ConfigKey key = new ConfigKey(name, defaultValue);
        registered.add(name);
        return key;
    }
}
