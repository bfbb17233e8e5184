package app.player;

public final class DrmRequests {
    /**
     * Kind of a DRM request; the set is closed to these two.
     */
    public enum RequestType {
        RADS,
        PROVISIONING
    }
}
