package app.player;

/** Events of a DRM session. */
public final class DrmSessionEvents {
    /**
     * Cannot be created; it only groups Dispatcher.
     */
    private DrmSessionEvents() {
    }

    /** Hands DRM session events to the listeners that were added. */
    public static final class Dispatcher {
    }
}
