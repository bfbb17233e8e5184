package app.player;

import java.util.concurrent.CopyOnWriteArraySet;

/** The player's listeners of device state. */
public final class PlayerController {
    /**
     * A copy-on-write set, so listeners can be added or removed while others are being notified.
     */
    public final CopyOnWriteArraySet<DeviceListener> deviceListeners = new CopyOnWriteArraySet<>();

    /** Takes device events for its owner. */
    public static final class EventHandler implements VolumeObserver.Listener {
        public final PlayerController owner;

        public EventHandler(PlayerController owner) {
            this.owner = owner;
        }
    }
}
