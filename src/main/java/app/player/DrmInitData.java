package app.player;

/** DRM initialization data. */
public final class DrmInitData {
    /**
     * Cannot be created; it only groups SchemeData.
     */
    private DrmInitData() {
    }

    /** The initialization data of one DRM scheme. */
    public static final class SchemeData {
    }
}
