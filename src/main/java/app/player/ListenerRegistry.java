package app.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners registered with a ListenerHost and the instance they are told about.
 */
public class ListenerRegistry {
    /**
     * Copy-on-write, so a notifier can iterate while listeners are added or removed, including by
     * a listener during notification.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a value set on one thread is seen by readers on another.
     */
    private volatile Object instance;

    /**
     * Returns the live list: callers register and unregister by changing it directly.
     */
    public List<Listener> getListeners() {
        return listeners;
    }

    public Object getInstance() {
        return instance;
    }

    public void setInstance(Object instance) {
        this.instance = instance;
    }
}
