package app.player;

/**
 * Told when an anchor it depends on has changed.
 */
public interface AnchorListener {
    /**
     * changed is the anchor that changed, passed as its listener.
     */
    void update(AnchorListener changed);
}
