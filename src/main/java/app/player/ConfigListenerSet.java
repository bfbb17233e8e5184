package app.player;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** The listeners told when the activated config changes. */
public class ConfigListenerSet {
    /**
     * A LinkedHashSet keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final Executor executor;
    public final ConfigStore activated;
    public final ConfigStore defaults;

    public ConfigListenerSet(Executor executor, ConfigStore activated, ConfigStore defaults) {
        this.executor = executor;
        this.activated = activated;
        this.defaults = defaults;
    }
}
