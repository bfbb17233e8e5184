package app.player;

public interface ReleaseHost {
    /**
     * Empty marker type that declares no methods.
     */
    interface Target {
    }
}
